/*
 * Stores one payload in a single final data field whose shape is fixed by the constructor and
 * tagged by kind. Each method casts data to the shape it expects, so calling one on another kind
 * throws ClassCastException, for example getKeyframes on a view-backed instance. The Animatable
 * value subclasses all pass kind 0 and use the keyframe methods.
 */
package animation.value;

import android.view.View;
import android.view.ViewTreeObserver;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import f5.dx0;
import f5.rv;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseKeyframeAnimation implements AnimatableValue {

    // 0: data is a keyframe list, 2: a weak view reference, 3: an identity set of members
    public int kind;
    public final Object data;

    public BaseKeyframeAnimation() {
        kind = 3;
        // Membership is by reference, so two equal but distinct members are both kept.
        data = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder builder= new StringBuilder();

                // An empty list gives an empty string rather than values=[].
                if (!((List) data).isEmpty()) {

                    builder.append("values=");
                    builder.append(Arrays.toString(((List) data).toArray()));
                }

                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public BaseKeyframeAnimation(View view) {
        kind = 2;
        data = new WeakReference<>(view);
    }

    public BaseKeyframeAnimation(Object defaultValue) {
        // Wraps the value in a single keyframe and tags the result as a keyframe list.
        this(Collections.singletonList(new com.airbnb.lottie.value.Keyframe<>(defaultValue)), 0);
    }

    public BaseKeyframeAnimation(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    public void onStart() {}
    public void onStop() {}

    public boolean render(dx0 target, long time) throws rv { return false; }
    public boolean checkValue(dx0 target) throws f5.m_2 { return false; }

    public boolean checkAndRender(dx0 target, long time) throws rv {
        // Short-circuits: render runs only when checkValue returns true, and with the defaults
        // both return false.
        return this.checkValue(target) && this.render(target, time);
    }

    @Override public List getKeyframes() {
        return (List) data;
    }

    @Override public boolean isStatic() {
        // True for an empty list or for one static keyframe; two or more keyframes always count as
        // animated.
        return ((List) data).isEmpty()
                || (((List) data).size() == 1 && ((com.airbnb.lottie.value.Keyframe) ((List) data).get(0)).isStatic());
    }

    public void updateMember(Object member, boolean add) {
        // Size is read before the change so the callbacks fire only on the edges: onStart when the
        // first member arrives, onStop when the last is removed; a duplicate add or an absent
        // remove fires neither.
        int oldSize = ((Set) data).size();
        if (add) {
            ((Set) data).add(member);
            if (oldSize == 0) {
                this.onStart();
            }
        } else if (((Set) data).remove(member) && oldSize == 1) {
            this.onStop();
        }
    }

    public ViewTreeObserver getAliveViewTreeObserver() {
        // The view may already be collected, and even a live view's observer may be dead, so null
        // means no usable observer.
        View view = (View) ((WeakReference) data).get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            return viewTreeObserver;
        }
        return null;
    }

}
