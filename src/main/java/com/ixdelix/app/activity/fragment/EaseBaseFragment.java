/*
 * Abstract base fragment that obtains the input method service after the host activity is created,
 * then calls initView followed by setUpView on the subclass. hideSoftKeyboard depends on that
 * service, so it only works from onActivityCreated onward.
 */
package com.ixdelix.app.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * 基础父类 fragment
 * 
 */

public abstract class EaseBaseFragment extends Fragment {

	/**
	 * Null until onActivityCreated runs. Calling hideSoftKeyboard earlier throws
	 * NullPointerException.
	 */
	protected InputMethodManager inputMethodManager;

	
	/**
	 * 隐藏软键盘
	 */
	protected void hideSoftKeyboard() {
	        // Nothing is done when the window's soft input mode is already state-hidden. The
	        // keyboard is closed only when some view has focus, because the window token is taken
	        // from that focused view.
	        if (getActivity().getWindow().getAttributes().softInputMode != 
	                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
	            if (getActivity().getCurrentFocus() != null)
	            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
	                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	  
	    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	    
	    // The subclass hooks always run in this order and only after the service is set, so both
	    // can rely on inputMethodManager.
	    initView();
	    setUpView();
	}


	/**
	 * 初始化
	 */
	protected abstract void initView();
	/**
	 * set listener
	 */
	protected abstract void setUpView();
}
