package animation.value;

import java.util.List;

public class AnimatableIntegerValue
        extends BaseKeyframeAnimation {
    public AnimatableIntegerValue(List<m2.a_2<Integer>> keyframes) {
        // Kind 0 stores the keyframe list as data, which createAnimation casts back.
        super(keyframes, 0);
    }

    @Override public c2.a_2<Integer, Integer> createAnimation() {
        return new c2.b_2((List) data);
    }
}
