/*
 * Handles the guide's next button. It either moves the pager one page forward or, on the last
 * page, opens MainActivity and closes the guide. The position is read from the activity's
 * currentPage field, not from the pager.
 */
package app.scenario2;

import android.content.Intent;
import android.view.View;

import com.pelronix.autoclicker.activity.GuideActivity;
import com.pelronix.autoclicker.activity.InterceptViewPager;
import com.pelronix.autoclicker.activity.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuideNextClickListener implements View.OnClickListener {
    public final GuideActivity activity;
    public final List viewList;
    public final InterceptViewPager viewPager;

    public GuideNextClickListener(GuideActivity guideActivity, List list, InterceptViewPager interceptViewPager) {
        this.activity = guideActivity;
        this.viewList = list;
        this.viewPager = interceptViewPager;
    }

    @Override
    public final void onClick(View v) {
        GuideActivity this$0 = this.activity;
        List viewList = this.viewList;
        InterceptViewPager viewPager = this.viewPager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewList, "$viewList");
        // For a three-page list the guide finishes when currentPage is 2. From 0 or 1, the counter
        // is incremented first and the pager then scrolls, with animation, to the new value.
        if (this$0.currentPage == viewList.size() - 1) {
            Intent intent = new Intent(this$0, MainActivity.class);
            this$0.startActivity(intent);
            // Passing 0, 0 turns off the transition animation into the main screen.
            this$0.overridePendingTransition(0, 0);
            this$0.finish();
        } else {
            GuideActivity guideActivity = this$0;
            viewPager.setCurrentItem(++guideActivity.currentPage, true);
        }
    }
}
