package animation.value;

import java.util.List;

public class AnimatableFloatValue
        extends BaseKeyframeAnimation {
    /**
     * Holds one keyframe with value 0, wrapped as a singleton list by the base class.
     */
    public AnimatableFloatValue() {
        super(0f);
    }

    public AnimatableFloatValue(List<m2.a_2<Float>> keyframes) {
        super(keyframes, 0);
    }

    @Override public c2.a_2<Float, Float> createAnimation() {
        return new c2.c_2((List) data);
    }
}
