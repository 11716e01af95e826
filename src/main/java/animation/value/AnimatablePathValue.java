package animation.value;

import android.graphics.Path;

import java.util.List;

public class AnimatablePathValue
        extends BaseKeyframeAnimation {
    public AnimatablePathValue(List<m2.a_2<g2.l_2>> keyframes) {
        super(keyframes, 0);
    }

    /**
     * Keyframes hold g2.l_2 values, but the animation yields android Path objects.
     */
    @Override public c2.a_2<g2.l_2, Path> createAnimation() {
        return new c2.k_2((List) data);
    }
}
