/*
 * Binds the search result layout: a title TextView, a result RecyclerView, a SmartRefreshLayout,
 * an EmptyErrorView and an included top filter bar. inflate builds the layout and passes it to
 * bind. bind looks up each child in a fixed order and wraps the included filter in its own
 * FragSearchResultTopFilterBinding, so one bind call yields typed references for the whole tree. A
 * failed lookup ends in a NullPointerException naming that id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyErrorView emptyView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding built by FragSearchResultTopFilterBinding.bind on the included top_filter view,
   * so the filter children are reached as topFilter.filterList and similar, not through fields of
   * this class.
   */
  @NonNull
  public final FragSearchResultTopFilterBinding topFilter;

  public FragSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView resultList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EmptyErrorView emptyView,
      @NonNull FragSearchResultTopFilterBinding topFilter) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.topFilter = topFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attach false, so root stays the inflated
    // layout that bind expects and casts.
    View root = inflater.inflate(R.layout.frag_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a null the label block ends with id naming the
      // failed view; if result_list is absent, the message names result_list and refresh_layout is
      // never checked.
      id = R.id.result_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.result_list;
        RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
        if (resultList != null) {
          id = R.id.refresh_layout;
          SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout != null) {
            id = R.id.empty_view;
            EmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
              id = R.id.top_filter;
              View topFilter = ViewBindings.findChildViewById(rootView, id);
              if (topFilter != null) {
                // The included view must itself hold all five filter children; if one is missing,
                // the nested bind throws with that inner id, and this method never reaches its own
                // message.
                FragSearchResultTopFilterBinding binding_topFilter = FragSearchResultTopFilterBinding.bind(topFilter);
                return new FragSearchResultBinding((RelativeLayout) rootView, titleText, resultList,
                    refreshLayout, emptyView, binding_topFilter);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
