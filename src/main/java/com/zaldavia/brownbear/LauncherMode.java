/*
 * Three launcher layouts; AD and GAME each reveal one extra button.
 */
package com.zaldavia.brownbear;

public enum LauncherMode {
	NORMAL, GAME, AD
}
