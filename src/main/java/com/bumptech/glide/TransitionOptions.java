/*
 * Holds the factory that builds a request's transition animation, starting as NoTransition's
 * factory, and gives each subclass a typed copy through clone. Equality and hash code depend only
 * on that factory, so any two TransitionOptions with equal factories compare equal, whatever their
 * subclass.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

/**
 * 持有过渡动画所用的 TransitionFactory
 */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable{

    public TransitionFactory<? super TranscodeType> transitionFactory = NoTransition.getFactory();

    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares this factory object; the
            // unchecked cast holds only when CHILD is the runtime subclass.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final TransitionFactory<? super TranscodeType> getTransitionFactory() {
        return transitionFactory;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransitionOptions) {
            return Util.bothNullOrEqual(transitionFactory, ((TransitionOptions) o).transitionFactory);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return transitionFactory != null ? transitionFactory.hashCode() : 0;
    }


}
