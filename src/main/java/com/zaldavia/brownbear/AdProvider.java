package com.zaldavia.brownbear;

/** Where recommended rows come from; each provider's list ships as a string array. */
public enum AdProvider {
	NodeRce(R.array.recommended_noderce);

	/**
	 * The string array resource id that RecommendedLoader.load reads rows from.
	 */
	final int list;

	AdProvider(int list) {
		this.list = list;
	}
}
