/*
 * Binds the views of a detail layout to fields of DetailFragment2 and routes clicks on fourteen of
 * them to handler methods on that fragment, then undoes both on request. The constructor looks up
 * each view in the given source hierarchy by id, checks its class, stores it on the target, and
 * for clickable views attaches a debouncing listener that calls a no-argument method on the
 * target. Those clickable views are also kept in this object's own fields, because unbind needs
 * them to remove the listeners. unbind may run only once; afterwards every target view field it
 * handles is null and all fourteen listeners are gone. A missing or wrongly typed view makes
 * construction stop at that lookup with an exception.
 */
package com.soltevik.android.detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.XCFlowLayout;

/**
 * Implements Unbinder so whoever holds this object can later undo the bindings; it keeps the
 * target and the clickable views because unbind needs both.
 */
public class DetailFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as the marker that
   * bindings were already cleared.
   */
  private DetailFragment2 target;

  /**
   * Each of these fourteen fields holds one view that received a click listener, so unbind can
   * detach it later; views bound without a listener are not kept here.
   */
  private View view2131297683;

  private View view2131296552;

  private View view2131296522;

  private View view2131296527;

  private View view2131296529;

  private View view2131296606;

  private View view2131296595;

  private View view2131296559;

  private View view2131296601;

  private View view2131296591;

  private View view2131296604;

  private View view2131296597;

  private View view2131296600;

  private View view2131296614;

  /**
   * Does all binding eagerly in one pass: target must be the fragment whose fields are filled, and
   * source must be the root of an inflated hierarchy containing every id used below, including the
   * one from the core module.
   */
  public DetailFragment2_ViewBinding(DetailFragment2 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup result is cast
    // for the field and also stored for unbinding.
    View view;
    // findRequiredView throws IllegalStateException when no view has this id; the quoted
    // description names the field and method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'header_iv_back' and method 'onBackClick'");
    // castView checks the found view against the requested class and throws on mismatch, so the
    // layout element here must be an ImageView or a subclass of it.
    target.header_iv_back = Utils.castView(view, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
    // Stored so unbind can later clear this listener; every clickable binding below repeats this
    // find, cast, store and listen sequence.
    view2131297683 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click
    // has been re-enabled by a post to the main thread, and that state is shared by all such
    // listeners, so a fast double tap, or two taps on different bound views in the same moment,
    // runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter, not this.target, so clearing the field
        // in unbind does not stop it; only removing the listener from the view does.
        target.onBackClick();
      }
    });
    // Clicks on this view call onShareClick; field and handler hang off the same lookup, so both
    // fail together if this id is missing.
    view = Utils.findRequiredView(source, R.id.activity_detail_iv_shopcart, "field 'activity_detail_iv_shopcart' and method 'onShareClick'");
    target.activity_detail_iv_shopcart = Utils.castView(view, R.id.activity_detail_iv_shopcart, "field 'activity_detail_iv_shopcart'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the class
    // check in one call; they are not remembered here because unbind only has to null the target
    // field.
    target.activity_detail_iv_want = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_want, "field 'activity_detail_iv_want'", ImageView.class);
    target.activity_detail_iv_artist = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_artist, "field 'activity_detail_iv_artist'", ImageView.class);
    target.activity_detail_iv_artwork = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_artwork, "field 'activity_detail_iv_artwork'", ImageView.class);
    target.activity_detail_icon_vip = Utils.findRequiredViewAsType(source, R.id.activity_detail_icon_vip, "field 'activity_detail_icon_vip'", ImageView.class);
    target.activity_detail_soltevik_tips_iv = Utils.findRequiredViewAsType(source, R.id.activity_detail_soltevik_tips_iv, "field 'activity_detail_soltevik_tips_iv'", ImageView.class);
    target.activity_detail_otherdetail_iv = Utils.findRequiredViewAsType(source, R.id.activity_detail_otherdetail_iv, "field 'activity_detail_otherdetail_iv'", ImageView.class);
    target.activity_detail_iv_shopcart_new = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_shopcart_new, "field 'activity_detail_iv_shopcart_new'", ImageView.class);
    // The element at this id must be the app's CircleImageView or a subclass; a plain ImageView
    // would fail the class check and abort binding.
    target.activity_detail_center_red_bot = Utils.findRequiredViewAsType(source, R.id.activity_detail_center_red_bot, "field 'activity_detail_center_red_bot'", CircleImageView.class);
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.activity_detail_tv_artworkname = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artworkname, "field 'activity_detail_tv_artworkname'", TextView.class);
    target.activity_detail_tv_price = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_price, "field 'activity_detail_tv_price'", TextView.class);
    target.activity_detail_tv_price_original = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_price_original, "field 'activity_detail_tv_price_original'", TextView.class);
    target.activity_detail_tv_size = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_size, "field 'activity_detail_tv_size'", TextView.class);
    target.activity_detail_artist_name = Utils.findRequiredViewAsType(source, R.id.activity_detail_artist_name, "field 'activity_detail_artist_name'", TextView.class);
    target.activity_detail_artist_info = Utils.findRequiredViewAsType(source, R.id.activity_detail_artist_info, "field 'activity_detail_artist_info'", TextView.class);
    // This TextView is both a stored field and a click target whose clicks call onArtistsClick.
    view = Utils.findRequiredView(source, R.id.activity_detail_artist_go_detail, "field 'activity_detail_artist_go_detail' and method 'onArtistsClick'");
    target.activity_detail_artist_go_detail = Utils.castView(view, R.id.activity_detail_artist_go_detail, "field 'activity_detail_artist_go_detail'", TextView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArtistsClick();
      }
    });
    target.activity_detail_tv_artwork_name = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artwork_name, "field 'activity_detail_tv_artwork_name'", TextView.class);
    target.activity_detail_tv_artwork_size = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artwork_size, "field 'activity_detail_tv_artwork_size'", TextView.class);
    target.activity_detail_tv_artwork_mertirial = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artwork_mertirial, "field 'activity_detail_tv_artwork_mertirial'", TextView.class);
    target.activity_detail_tv_artwork_classify = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artwork_classify, "field 'activity_detail_tv_artwork_classify'", TextView.class);
    target.activity_detail_tv_artwork_time = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_artwork_time, "field 'activity_detail_tv_artwork_time'", TextView.class);
    target.activity_detail_review_content = Utils.findRequiredViewAsType(source, R.id.activity_detail_review_content, "field 'activity_detail_review_content'", TextView.class);
    target.activity_detail_tv_mainpic = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_mainpic, "field 'activity_detail_tv_mainpic'", TextView.class);
    target.activity_detail_tv_secondpic = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_secondpic, "field 'activity_detail_tv_secondpic'", TextView.class);
    // The two bottom-bar views each call their own handler: onAddToShopcut here and onBuyNow just
    // below.
    view = Utils.findRequiredView(source, R.id.activity_detail_bottom_tv_add, "field 'activity_detail_bottom_tv_add' and method 'onAddToShopcut'");
    target.activity_detail_bottom_tv_add = Utils.castView(view, R.id.activity_detail_bottom_tv_add, "field 'activity_detail_bottom_tv_add'", TextView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToShopcut();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_bottom_tv_buynow, "field 'activity_detail_bottom_tv_buynow' and method 'onBuyNow'");
    target.activity_detail_bottom_tv_buynow = Utils.castView(view, R.id.activity_detail_bottom_tv_buynow, "field 'activity_detail_bottom_tv_buynow'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    // A run of display-only views follows; the order of lookups only decides which missing id is
    // reported first, since construction stops at the first failure.
    target.activity_detail_bottom_tv_alreadysold = Utils.findRequiredViewAsType(source, R.id.activity_detail_bottom_tv_alreadysold, "field 'activity_detail_bottom_tv_alreadysold'", TextView.class);
    target.activity_detail_lock_time = Utils.findRequiredViewAsType(source, R.id.activity_detail_lock_time, "field 'activity_detail_lock_time'", TextView.class);
    target.activity_detail_iv_tab_shop_cart_dot = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_tab_shop_cart_dot, "field 'activity_detail_iv_tab_shop_cart_dot'", TextView.class);
    target.activity_detail_lock_tips = Utils.findRequiredViewAsType(source, R.id.activity_detail_lock_tips, "field 'activity_detail_lock_tips'", TextView.class);
    target.activity_detail_tv_fright_price = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_fright_price, "field 'activity_detail_tv_fright_price'", TextView.class);
    target.activity_detail_tv_zhaungbiao_price = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_zhaungbiao_price, "field 'activity_detail_tv_zhaungbiao_price'", TextView.class);
    // Checked as a TextView, while the similarly named clickable view bound a few lines below is
    // checked as a RelativeLayout, so each layout element must match its own class.
    target.activity_detail_ll_show_huakuang_choosed = Utils.findRequiredViewAsType(source, R.id.activity_detail_ll_show_huakuang_choosed, "field 'activity_detail_ll_show_huakuang_choosed'", TextView.class);
    // Five RelativeLayout rows are made clickable in sequence, each routed to a different handler:
    // onWantClick, onDiscussClick, onGotoChoseFrame, onIntentToShopcut and onGoToAuction.
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_want, "field 'activity_detail_rl_want' and method 'onWantClick'");
    target.activity_detail_rl_want = Utils.castView(view, R.id.activity_detail_rl_want, "field 'activity_detail_rl_want'", RelativeLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_discuss, "field 'activity_detail_rl_discuss' and method 'onDiscussClick'");
    target.activity_detail_rl_discuss = Utils.castView(view, R.id.activity_detail_rl_discuss, "field 'activity_detail_rl_discuss'", RelativeLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscussClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_ll_show_huakuang, "field 'activity_detail_ll_show_huakuang' and method 'onGotoChoseFrame'");
    target.activity_detail_ll_show_huakuang = Utils.castView(view, R.id.activity_detail_ll_show_huakuang, "field 'activity_detail_ll_show_huakuang'", RelativeLayout.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoChoseFrame();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_shopcart, "field 'activity_detail_rl_shopcart' and method 'onIntentToShopcut'");
    target.activity_detail_rl_shopcart = Utils.castView(view, R.id.activity_detail_rl_shopcart, "field 'activity_detail_rl_shopcart'", RelativeLayout.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntentToShopcut();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_auction, "field 'activity_detail_rl_auction' and method 'onGoToAuction'");
    target.activity_detail_rl_auction = Utils.castView(view, R.id.activity_detail_rl_auction, "field 'activity_detail_rl_auction'", RelativeLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToAuction();
      }
    });
    // These rows are bound only as fields; any click behaviour they have must be set up by the
    // fragment itself.
    target.activity_detail_rl_sicenc = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_sicenc, "field 'activity_detail_rl_sicenc'", RelativeLayout.class);
    target.activity_detail_rl_otherdetail = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_otherdetail, "field 'activity_detail_rl_otherdetail'", RelativeLayout.class);
    target.activity_detail_rl_cer = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_cer, "field 'activity_detail_rl_cer'", RelativeLayout.class);
    target.activity_detail_rl_notes = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_notes, "field 'activity_detail_rl_notes'", RelativeLayout.class);
    target.activity_detail_rl_soltevik = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_soltevik, "field 'activity_detail_rl_soltevik'", RelativeLayout.class);
    target.activity_detail_rl_buyall = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl_buyall, "field 'activity_detail_rl_buyall'", RelativeLayout.class);
    // This id comes from the com.soltevik.android.core R class, not this package's R. The layout must
    // use that module's root id, or this lookup throws.
    target.root = Utils.findRequiredViewAsType(source, com.soltevik.android.core.R.id.root, "field 'root'", RelativeLayout.class);
    // Checked as LinearLayout, so a layout that changes the container type at this id fails when
    // binding rather than later when the fragment uses the field.
    target.activity_detail_bottom_rl_lock = Utils.findRequiredViewAsType(source, R.id.activity_detail_bottom_rl_lock, "field 'activity_detail_bottom_rl_lock'", LinearLayout.class);
    target.activity_detail_success_add_shop_cart_alert_ll = Utils.findRequiredViewAsType(source, R.id.activity_detail_success_add_shop_cart_alert_ll, "field 'activity_detail_success_add_shop_cart_alert_ll'", LinearLayout.class);
    // The flow layout, the two list views and the grid view below use app-specific classes; the
    // layout must declare those classes or subclasses, not their framework bases, for the class
    // checks to pass.
    target.activity_detail_ll_show_zaoyi_flowlayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_ll_show_zaoyi_flowlayout, "field 'activity_detail_ll_show_zaoyi_flowlayout'", XCFlowLayout.class);
    target.activity_detail_rc_details = Utils.findRequiredViewAsType(source, R.id.activity_detail_rc_details, "field 'activity_detail_rc_details'", MyListView.class);
    target.activity_detail_rc_sicencs = Utils.findRequiredViewAsType(source, R.id.activity_detail_rc_sicencs, "field 'activity_detail_rc_sicencs'", MyListView.class);
    // RecyclerView here and ViewPager and CardView below are the androidx classes imported above;
    // an element from another package with the same simple name would fail the class check.
    target.activity_detail_rc_huodong = Utils.findRequiredViewAsType(source, R.id.activity_detail_rc_huodong, "field 'activity_detail_rc_huodong'", RecyclerView.class);
    target.activity_detail_recommend_rc = Utils.findRequiredViewAsType(source, R.id.activity_detail_recommend_rc, "field 'activity_detail_recommend_rc'", MyGridView.class);
    target.activity_detail_viewpager_top = Utils.findRequiredViewAsType(source, R.id.activity_detail_viewpager_top, "field 'activity_detail_viewpager_top'", ViewPager.class);
    target.activity_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_detail_scrollview, "field 'activity_detail_scrollview'", ScrollView.class);
    target.activity_detail_cd_artist = Utils.findRequiredViewAsType(source, R.id.activity_detail_cd_artist, "field 'activity_detail_cd_artist'", CardView.class);
    target.activity_detail_cd_artwork = Utils.findRequiredViewAsType(source, R.id.activity_detail_cd_artwork, "field 'activity_detail_cd_artwork'", CardView.class);
    target.activity_detail_iv_secondpic = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_secondpic, "field 'activity_detail_iv_secondpic'", ImageView.class);
    // The three picture rows become clickable in the order third, main, second, calling
    // onThirdpicClick, onMianpicClick and onSencondpicClick; the order has no effect on behaviour
    // because each view gets exactly one listener.
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_thirdpic, "field 'activity_detail_rl_thirdpic' and method 'onThirdpicClick'");
    target.activity_detail_rl_thirdpic = Utils.castView(view, R.id.activity_detail_rl_thirdpic, "field 'activity_detail_rl_thirdpic'", RelativeLayout.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdpicClick();
      }
    });
    target.activity_detail_tv_thirdpic = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv_thirdpic, "field 'activity_detail_tv_thirdpic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_mainpic, "field 'activity_detail_rl_mainpic' and method 'onMianpicClick'");
    target.activity_detail_rl_mainpic = Utils.castView(view, R.id.activity_detail_rl_mainpic, "field 'activity_detail_rl_mainpic'", RelativeLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMianpicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_rl_secondpic, "field 'activity_detail_rl_secondpic' and method 'onSencondpicClick'");
    target.activity_detail_rl_secondpic = Utils.castView(view, R.id.activity_detail_rl_secondpic, "field 'activity_detail_rl_secondpic'", RelativeLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSencondpicClick();
      }
    });
    target.activity_detail_iv_vip_good_icon = Utils.findRequiredViewAsType(source, R.id.activity_detail_iv_vip_good_icon, "field 'activity_detail_iv_vip_good_icon'", ImageView.class);
    target.activity_detail_ll_zhuangxiu = Utils.findRequiredViewAsType(source, R.id.activity_detail_ll_zhuangxiu, "field 'activity_detail_ll_zhuangxiu'", LinearLayout.class);
    // The only ConstraintLayout binding; the element at this id must be a ConstraintLayout or a
    // subclass of it.
    target.activity_detail_rl = Utils.findRequiredViewAsType(source, R.id.activity_detail_rl, "field 'activity_detail_rl'", ConstraintLayout.class);
    target.activity_detail_review_rl = Utils.findRequiredViewAsType(source, R.id.activity_detail_review_rl, "field 'activity_detail_review_rl'", RelativeLayout.class);
    target.activity_detail_details_rl = Utils.findRequiredViewAsType(source, R.id.activity_detail_details_rl, "field 'activity_detail_details_rl'", RelativeLayout.class);
    target.activity_detail_artist_rl = Utils.findRequiredViewAsType(source, R.id.activity_detail_artist_rl, "field 'activity_detail_artist_rl'", RelativeLayout.class);
    target.activity_detail_ll_decorate = Utils.findRequiredViewAsType(source, R.id.activity_detail_ll_decorate, "field 'activity_detail_ll_decorate'", LinearLayout.class);
    // Bound only for its click: the description names just the method, no target field is set, and
    // the view is kept solely so unbind can remove the onKefuClick listener.
    view = Utils.findRequiredView(source, R.id.activity_detail_server, "method 'onKefuClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKefuClick();
      }
    });
  }

  /**
   * Reverses the constructor: nulls each target field it set and removes all fourteen listeners;
   * it must run at most once per instance.
   */
  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the long run of
    // assignments that follows.
    DetailFragment2 target = this.target;
    // A second call finds null here and throws rather than repeating the work, so callers must not
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first drops this object's reference to the fragment, although the listeners
    // still hold their own reference until they are removed below.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order, so the fragment no
    // longer holds views of this hierarchy; fragment code that reads these fields afterwards gets
    // null.
    target.header_iv_back = null;
    target.activity_detail_iv_shopcart = null;
    target.activity_detail_iv_want = null;
    target.activity_detail_iv_artist = null;
    target.activity_detail_iv_artwork = null;
    target.activity_detail_icon_vip = null;
    target.activity_detail_soltevik_tips_iv = null;
    target.activity_detail_otherdetail_iv = null;
    target.activity_detail_iv_shopcart_new = null;
    target.activity_detail_center_red_bot = null;
    target.header_tv_title = null;
    target.activity_detail_tv_artworkname = null;
    target.activity_detail_tv_price = null;
    target.activity_detail_tv_price_original = null;
    target.activity_detail_tv_size = null;
    target.activity_detail_artist_name = null;
    target.activity_detail_artist_info = null;
    target.activity_detail_artist_go_detail = null;
    target.activity_detail_tv_artwork_name = null;
    target.activity_detail_tv_artwork_size = null;
    target.activity_detail_tv_artwork_mertirial = null;
    target.activity_detail_tv_artwork_classify = null;
    target.activity_detail_tv_artwork_time = null;
    target.activity_detail_review_content = null;
    target.activity_detail_tv_mainpic = null;
    target.activity_detail_tv_secondpic = null;
    target.activity_detail_bottom_tv_add = null;
    target.activity_detail_bottom_tv_buynow = null;
    target.activity_detail_bottom_tv_alreadysold = null;
    target.activity_detail_lock_time = null;
    target.activity_detail_iv_tab_shop_cart_dot = null;
    target.activity_detail_lock_tips = null;
    target.activity_detail_tv_fright_price = null;
    target.activity_detail_tv_zhaungbiao_price = null;
    target.activity_detail_ll_show_huakuang_choosed = null;
    target.activity_detail_rl_want = null;
    target.activity_detail_rl_discuss = null;
    target.activity_detail_ll_show_huakuang = null;
    target.activity_detail_rl_shopcart = null;
    target.activity_detail_rl_auction = null;
    target.activity_detail_rl_sicenc = null;
    target.activity_detail_rl_otherdetail = null;
    target.activity_detail_rl_cer = null;
    target.activity_detail_rl_notes = null;
    target.activity_detail_rl_soltevik = null;
    target.activity_detail_rl_buyall = null;
    // The core-module root is cleared like the others; where its id came from only mattered at
    // lookup.
    target.root = null;
    target.activity_detail_bottom_rl_lock = null;
    target.activity_detail_success_add_shop_cart_alert_ll = null;
    target.activity_detail_ll_show_zaoyi_flowlayout = null;
    target.activity_detail_rc_details = null;
    target.activity_detail_rc_sicencs = null;
    target.activity_detail_rc_huodong = null;
    target.activity_detail_recommend_rc = null;
    target.activity_detail_viewpager_top = null;
    target.activity_detail_scrollview = null;
    target.activity_detail_cd_artist = null;
    target.activity_detail_cd_artwork = null;
    target.activity_detail_iv_secondpic = null;
    target.activity_detail_rl_thirdpic = null;
    target.activity_detail_tv_thirdpic = null;
    target.activity_detail_rl_mainpic = null;
    target.activity_detail_rl_secondpic = null;
    target.activity_detail_iv_vip_good_icon = null;
    target.activity_detail_ll_zhuangxiu = null;
    target.activity_detail_rl = null;
    target.activity_detail_review_rl = null;
    target.activity_detail_details_rl = null;
    target.activity_detail_artist_rl = null;
    target.activity_detail_ll_decorate = null;

    // Listeners are removed through the stored views, not through target fields, because those
    // fields are already null and one clickable view never had a target field; each stored
    // reference is dropped right after.
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    // The click-only service view is detached last, completing the fourteen removals that match
    // the fourteen listeners set in the constructor.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
