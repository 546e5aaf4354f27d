/*
 * Handles search requests by launching SearchLeanbackActivity and returning true to mark them
 * consumed.
 */
package com.raltemex.app.feature.base.leanback;

import androidx.appcompat.app.AppCompatActivity;

import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity;

public abstract class BaseLeanbackActivity2 extends AppCompatActivity {
	@Override
	public boolean onSearchRequested() {
		SearchLeanbackActivity.start(this);
		return true;
	}
}
