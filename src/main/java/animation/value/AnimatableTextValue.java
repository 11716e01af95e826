package animation.value;

import java.util.List;

public class AnimatableTextValue extends BaseKeyframeAnimation {
    public AnimatableTextValue(List<m2.a_2<e2.c_2>> keyframes) {
        super(keyframes, 0);
    }

    /**
     * Raw return type; the keyframes hold e2.c_2 values.
     */
    @Override public c2.a_2 createAnimation() {
        return new c2.m_2((List) data);
    }
}
