/*
 * Confirm callback for QianDaoDialog, which calls sure() after dismissing; implementors must also
 * supply onClick.
 */
package com.dalvenor.utils;

import android.view.View;

public interface QianDaoSureCallBack extends View.OnClickListener{
	
	public void sure() ;

}
