package animation.value;

import java.util.List;

public class AnimatableColorValue extends BaseKeyframeAnimation {
    public AnimatableColorValue(List<m2.a_2<g2.c_2>> keyframes) {
        // Kind 0 makes data the keyframe list that createAnimation reads.
        super(keyframes, 0);
    }

    @Override public c2.a_2<g2.c_2, g2.c_2> createAnimation() {
        return new c2.d_2((List) data);
    }
}
