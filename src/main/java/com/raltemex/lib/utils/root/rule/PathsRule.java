/*
 * Reports the first path in ROOT_PATHS that exists on the device as a message, or null when none
 * exist.
 */
package com.raltemex.lib.utils.root.rule;

import java.io.File;

public class PathsRule implements Rule {

	private static final String[] ROOT_PATHS = {
			"/system/app/Superuser.apk",
			"/system/xbin/su"
	};

	@Override
	public String matches() {
		for (String rootPath : ROOT_PATHS) {
			if (new File(rootPath).exists()) {
				return "Device has given file: " + rootPath;
			}
		}
		return null;
	}
}
