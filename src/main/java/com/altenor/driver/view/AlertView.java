/*
 * Builds an alert or action sheet inside an Activity's content view and shows it there. The
 * constructor stores the titles through setData and then builds the views in initViews, which
 * picks the layout for the style and sets the gravity. It then loads the show and hide animations
 * for that gravity, so this order must be kept. show attaches the root view and animates the
 * content box. Button taps go to AlertButtonClickListener or AlertItemClickListener with a
 * position. dismiss plays the hide animation, whose end is handled by AlertAnimationListener.
 */
package com.altenor.driver.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.adapter.AlertButtonAdapter;
import com.altenor.driver.callback.ObjectCallback;
import com.altenor.driver.callback.ObjectPositionCallback;
import com.altenor.driver.util.AnimUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView{
	private String message;
	private String title;
    private String cancelText;
    
    /**
     * Stays null when no destructive titles are given; initAlert uses it to colour those titles.
     */
    private List<String> actions;
    private List<String> otherActions;
    /**
     * Titles in display order, destructives first and then the others; for the Alert style setData
     * may put the cancel title at the front.
     */
    private ArrayList<String> buttonTitles = new ArrayList<String>();
	
    private Context context;
    
	// Views
	ViewGroup rootView;
	private ViewGroup contentContainer;
	private ViewGroup headerView;
	/**
	 * The Activity's content view; show attaches rootView here and isShowing searches it.
	 */
	ViewGroup parentView;
	
	// Animations
	private Animation showAnimation;
	private Animation hideAnimation;
	
	// Listeners
	ObjectCallback listener;
	ObjectPositionCallback itemListener;
	
	/**
	 * Shared by both styles; initViews overwrites its gravity and margins, so the initial BOTTOM
	 * gravity never reaches the screen.
	 */
	private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	
	private Style style = Style.Alert; // 弹窗显示类型
	/**
	 * Set by initViews for the style and read when the animations load, so it must be final before
	 * initAnimations runs.
	 */
	private int gravity = Gravity.CENTER;
	
	private final View.OnTouchListener outsideTouchListener = new AlertTouchListener(this);
	
	/**
	 * Set once a hide animation starts, so repeated dismiss calls don't restart it.
	 */
	boolean dismissing;
	
	// ItemsClickListener
	public AlertView(String title, String message, String cancel, String[] destructives, String[] others, Context context, Style style, final ObjectPositionCallback itemListener) {
		
		this.context = context;
		// A null style keeps the Alert default.
		if (style != null) {
			this.style = style;
		}
		this.itemListener = itemListener;
		
		// setData reads this.style, so the style must be assigned before this call.
		setData(title, message, cancel, destructives, others);
		
		// init views and animations
		initViews();
		initAnimations();
		
		onCreated();
	}
	
	private void addViewWithAnimation(final View view) {
		parentView.addView(view);
		// Only the content box is animated; the full-screen root appears at once.
		contentContainer.startAnimation(showAnimation);
	}
	
	protected void initViews() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// This cast fails unless the context is an Activity.
		parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
		
		/******** rootView ********/
		rootView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview, parentView, false);
		// rootView is inflated against parentView but left unattached until show; here it is made
		// to fill the whole content area.
		rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		
		/******** contentContainer ********/
		contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
		
		switch (style) {
			case ActionSheet:
				// The action sheet sits at the bottom with a dp10 inset on the left, right and
				// bottom.
				layoutParams.gravity = Gravity.BOTTOM;
				int dpm = context.getResources().getDimensionPixelSize(R.dimen.dp10);
				layoutParams.setMargins(dpm, 0, dpm, dpm);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.BOTTOM;
				initActionSheet(layoutInflater);
				break;
				
			case Alert:
				// The alert is centred with dp40 side margins and no vertical margin.
				layoutParams.gravity = Gravity.CENTER;
				int dp40 = context.getResources().getDimensionPixelSize(R.dimen.dp40);
				layoutParams.setMargins(dp40, 0, dp40, 0);
				contentContainer.setLayoutParams(layoutParams);

				gravity = Gravity.CENTER;
				initAlert(layoutInflater);
				break;
		}
	}
	
	/******** ActionSheet ********/
	protected void initActionSheet(LayoutInflater layoutInflater) {
		// Inflating into contentContainer attaches the layout, so the views looked up below are
		// found under contentContainer.
		ViewGroup contentView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview_actionsheet,contentContainer);

		initHeader(contentView);
		initButtons();
		
		// 设置取消按钮的标题
		TextView tvAlertCancel = (TextView)contentContainer.findViewById(R.id.tvAlertCancel);
		// With no cancel text the view keeps the visibility its layout sets, yet it still gets the
		// listener for -1, the position every cancel button in this class uses.
		if ( cancelText != null ) {
			tvAlertCancel.setVisibility(View.VISIBLE);
			tvAlertCancel.setText(cancelText);
		}
		tvAlertCancel.setOnClickListener(new AlertButtonClickListener(this, -1));
	}
	
	/** 初始化Header (title & message) */
	protected void initHeader(ViewGroup contentView) {
		headerView = (ViewGroup)contentView.findViewById(R.id.loAlertHeader);
		TextView tvAlertTitle = (TextView)contentView.findViewById(R.id.tvAlertTitle);
		TextView tvAlertMsg = (TextView)contentView.findViewById(R.id.tvAlertMsg);
		
		// A null title or message hides its view instead of showing empty text.
		if ( title != null ) {
			tvAlertTitle.setText(title);
		} else {
			tvAlertTitle.setVisibility(View.GONE);
		}
		
		if ( message != null ) {
			tvAlertMsg.setText(message);
		} else {
			tvAlertMsg.setVisibility(View.GONE);
		}
	}
	
	protected void setData(String title, String message, String cancel, String[] destructives, String[] others) {
		this.title = title;
		this.message = message;
		// Arrays.asList gives a list view of the caller's array, not a copy; the titles are then
		// copied into buttonTitles.
		if (destructives != null) {
			this.actions = Arrays.asList(destructives);
			this.buttonTitles.addAll(actions);
		}
		if (others != null) {
			this.otherActions = Arrays.asList(others);
			this.buttonTitles.addAll(otherActions);
		}
		if (cancel != null) {
			this.cancelText = cancel;
			// Cancel joins the list, at the front, only for Alert with fewer than two other
			// titles. For example, cancel plus one other gives [cancel, other] and a side-by-side
			// row. With two others it stays out, and initButtons adds it as a list footer.
			if (this.style == Style.Alert && this.buttonTitles.size() < 2) {
				this.buttonTitles.add(0, cancel);
			}
		}
	}
	
	
	/** 初始化按钮 */
	protected void initButtons() {
		final ListView alertButtonListView = (ListView) contentContainer.findViewById(R.id.alertButtonListView);
		// Only Alert gets a cancel footer; action sheets show cancel in their own tvAlertCancel
		// view.
		if ( cancelText != null
				&& style == Style.Alert) {
			// tvAlertCancel：样式同otherButtons
	    	View view = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
			TextView tvAlert = (TextView) view.findViewById(R.id.tvAlert);
			tvAlert.setText(cancelText);
			tvAlert.setClickable(true);
			tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
			tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
			tvAlert.setOnClickListener(new AlertButtonClickListener(this, -1));
			
			// The footer is added before setAdapter, which older ListView versions require.
			alertButtonListView.addFooterView(view);
		}
		
		// List positions index buttonTitles; the footer is outside the adapter and uses its own
		// listener.
		alertButtonListView.setAdapter(new AlertButtonAdapter(buttonTitles, actions));
		alertButtonListView.setOnItemClickListener(new AlertItemClickListener(this));
		
	}
	
	/******** Alert ********/
	protected void initAlert(LayoutInflater layoutInflater) {
		ViewGroup contentView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview_alert, contentContainer);
		
		initHeader(contentView);
		
		// Two or fewer buttons, cancel among them, are laid out side by side; more use the vertical
		// list, which shows a cancel left out of buttonTitles as its footer.
		if (buttonTitles.size() <= 2 && (cancelText == null || buttonTitles.contains(cancelText))) {//横排按钮的个数
			ViewStub viewStub = (ViewStub) contentContainer.findViewById(R.id.viewStubHorizontal);
			viewStub.inflate();
			
			// Horizontal button layout
			LinearLayout loAlertButtons = (LinearLayout) contentContainer.findViewById(R.id.loAlertButtons);
			
			// The position reported for each button skips the cancel button, so the others count
			// from 0. For example, with [cancel, OK] cancel gets -1 and OK gets 0.
			int index = 0;
			for (int i = 0; i < buttonTitles.size(); i++) {
				
				if (i != 0) { // the divider
					View divider = new View(context);
					divider.setBackgroundColor(context.getResources().getColor(R.color.c_ebebeb));

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							(int) context.getResources().getDimension(R.dimen.dp1),
							LinearLayout.LayoutParams.MATCH_PARENT);
					// A dp1-wide divider goes before every button except the first.
					loAlertButtons.addView(divider, layoutParams);
				}
				
		    	View view = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
				TextView tvAlert = (TextView) view.findViewById(R.id.tvAlert);

				tvAlert.setClickable(true);
				// With at most two buttons here, each one gets a background: bottom for a single
				// button, otherwise left and then right.
				if (buttonTitles.size() == 1) {
					tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
				} else if (i == 0) {
					tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_left);
				} else if (i == buttonTitles.size() - 1) {
					tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_right);
				}

				// text
				final String title = buttonTitles.get(i);
				tvAlert.setText(title);
				
				// Matches by reference, which holds for the cancel entry that setData put into
				// buttonTitles.
				if ( title == cancelText ) {
					// cancelText, with a different text color
					tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
					tvAlert.setTextColor(context.getResources().getColor(R.color.c_007aff));
					tvAlert.setOnClickListener(new AlertButtonClickListener(this, -1));
					
					// adjust index
					index--;
					
				} else if (actions != null && actions.contains(title)) {
					tvAlert.setTextColor(context.getResources().getColor(R.color.c_007aff));
				}
				
				// For cancel, index has just dropped to -1, so this replaces the listener above
				// with one for the same -1; index++ then brings it back to 0.
				tvAlert.setOnClickListener(new AlertButtonClickListener(this, index));
				// Weight 1 lets the buttons share the row equally.
				loAlertButtons.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				
				index++;
			}
		} else {
			ViewStub viewStub = (ViewStub) contentContainer.findViewById(R.id.viewStubVertical);
			viewStub.inflate();
			
			initButtons();
		}
	}
	
	/** 初始化动画 */
	protected void initAnimations() {
		showAnimation = createShowAnimation();
		hideAnimation = createDismissAnimation();
	}
	
	protected void onCreated() {
	}
	
	public void show() {
		// Checking first keeps rootView from being added twice.
		if ( !isShowing() )
			addViewWithAnimation(rootView);
	}
	
	public boolean isShowing() {
		// Showing means a view with id outmost_container is found anywhere under parentView.
		return parentView.findViewById(R.id.outmost_container) != null;
	}
	
	//移除当前view
	public void dismiss() {
		if (!dismissing) {
			// The listener is attached only when dismissing; when the hide animation ends, it
			// posts a DismissRunner to parentView.
			hideAnimation.setAnimationListener(new AlertAnimationListener(this));
			contentContainer.startAnimation(hideAnimation);
			dismissing = true;
		}
	}
	
	public Animation createShowAnimation() {
		// The same gravity picks both the show and the hide resource, so the two animations match
		// the style.
		int res = AnimUtils.getAnimRes(gravity, true);
		return AnimationUtils.loadAnimation(context, res);
	}
	public Animation createDismissAnimation() {
		int res = AnimUtils.getAnimRes(gravity, false);
		return AnimationUtils.loadAnimation(context, res);
	}
	
	public enum Style {
		ActionSheet,
		Alert
	}
}
