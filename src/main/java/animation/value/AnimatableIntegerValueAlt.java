package animation.value;

import java.util.List;

public class AnimatableIntegerValueAlt extends BaseKeyframeAnimation {
    public AnimatableIntegerValueAlt(List<m2.a_2<Integer>> keyframes) {
        super(keyframes, 0);
    }

    /**
     * Uses c2.e_2 over the same list, unlike AnimatableIntegerValue's c2.b_2.
     */
    @Override public c2.a_2<Integer, Integer> createAnimation() {
        return new c2.e_2((List) data);
    }
}
