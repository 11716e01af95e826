package animation.value;

import java.util.List;

public class AnimatableScaleValue
        extends BaseKeyframeAnimation {
    public AnimatableScaleValue(List<m2.a_2<m2.d_2>> keyframes) {
        // Kind 0 makes data the keyframe list that createAnimation reads.
        super(keyframes, 0);
    }

    @Override public c2.a_2<m2.d_2, m2.d_2> createAnimation() {
        return new c2.j_2((List) data);
    }
}
