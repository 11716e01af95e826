/*
 * Copies every rating bar change, whether made by the user or by code, into the owning
 * RateUsDialog's rating field.
 */
package app.autoclicker.dialogs;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RateUsDialog owner;

    public RatingChangeListener(RateUsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        owner.rating = rating;
    }
}
