/*
 * Shows a bottom-anchored two-page guide, with a tab bar and a ViewPager2 kept in step. A swipe in
 * the pager selects the matching tab through the page change callback. Selecting a tab moves the
 * pager and records currentPage. Pages are fixed layouts chosen by view type, so the adapter binds
 * nothing.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.CommonUtils;
import screen.ScreenBounds;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.views.GuidDialogTabBar;

import java.util.List;

public final class GuideDialog extends DialogFragment implements View.OnClickListener, GuidDialogTabBar.OnTabSelectedListener {

  public GuidDialogTabBar mTabBar;
  public ViewPager2 mContentPager;
  public PageAdapter adapter;
  /**
   * Index of the page to show, starting at 0. It is updated when a tab is selected and used to
   * position both the tab bar and the pager when the dialog is built.
   */
  public int currentPage;

  public GuideDialog() {
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    final View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_clicker_guide, null);
    mTabBar = rootView.findViewById(R.id.guide_tab_bar);
    mTabBar.setOnTabSelectedListener(this);
    mTabBar.selectTab(currentPage);
    // The list values double as view types: position 0 yields type 1 and the one-point page, and
    // position 1 yields type 2 and the multi-point page.
    adapter = new PageAdapter(CommonUtils.listOf(1, 2));
    mContentPager = rootView.findViewById(R.id.guide_content);
    // registers a page change callback that keeps the tab bar in sync
    mContentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        mTabBar.selectTab(position);
      }
    });
    final ScreenBounds screenMetrics = new ScreenBounds(this.requireContext());
    // The pager width is set to the full screen width reported by ScreenBounds.
    mContentPager.getLayoutParams().width = screenMetrics.getSize().x;
    // With only two pages, a limit of 1 keeps the neighbouring page built, so both pages stay
    // created.
    mContentPager.setOffscreenPageLimit(1);

    mContentPager.setAdapter(adapter);
    // Jumps to the stored page without animation.
    mContentPager.setCurrentItem(currentPage, false);
    rootView.findViewById(R.id.ok_btn).setOnClickListener(this);
    final android.app.Dialog dialog = new AlertDialog.Builder(this.requireContext())
            .setView(rootView).create();
    if (dialog.getWindow() != null) {
      dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimBottom);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    return dialog;
  }

  @Override
  public void onClick(View view) {

    //noinspection ConstantConditions
    final int id = view.getId();
    if (id == R.id.ok_btn) {

      dismiss();
    }
  }

  @Override
  public void onTabSelected(int index, String tag) {

    // This move is animated, unlike the initial jump in onCreateDialog.
    mContentPager.setCurrentItem(index, true);
    this.currentPage = index;
  }

  public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    public final List<Integer> pages;

    public PageAdapter(List<Integer> pages) {
      this.pages = pages;
    }

    @Override
    public int getItemCount() {
      return pages.size();
    }

    @Override
    public int getItemViewType(int position) {
      return pages.get(position);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      final View view;
      // Any view type other than 1 falls back to the multi-point layout.
      if (viewType == 1) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_point_guide_page, parent, false);
      } else {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_point_guide_page, parent, false);
      }
      return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {

      public PageViewHolder(@NonNull View itemView) {
        super(itemView);
      }
    }
  }
}
