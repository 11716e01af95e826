package animation.value;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue
        extends BaseKeyframeAnimation {
    public AnimatablePointValue(List<m2.a_2<PointF>> keyframes) {
        // Kind 0 makes data the keyframe list that createAnimation reads.
        super(keyframes, 0);
    }

    @Override public c2.a_2<PointF, PointF> createAnimation() {
        return new c2.i_2((List) data);
    }
}
