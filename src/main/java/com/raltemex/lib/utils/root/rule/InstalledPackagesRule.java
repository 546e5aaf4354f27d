package com.raltemex.lib.utils.root.rule;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstalledPackagesRule implements Rule {

	private static final String[] ROOT_PACKAGES = {
			"com.noshufou.android.su",
			"eu.chainfire.supersu",
			"com.koushikdutta.superuser",
			"com.topjohnwu.magisk"
	};

	private final Context context;

	public InstalledPackagesRule(Context context) {
		this.context = context;
	}

	/**
	 * Returns a message naming the first installed root manager in array order, or null if none is
	 * installed.
	 */
	@Override
	public String matches() {
		PackageManager packageManager = context.getPackageManager();
		for (String rootPackage : ROOT_PACKAGES) {
			try {
				packageManager.getPackageInfo(rootPackage, 0);
				return "Device has given package: " + rootPackage;
			} catch (PackageManager.NameNotFoundException e) {
				// not installed
			}
		}
		return null;
	}
}
