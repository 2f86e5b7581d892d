package talberen;

import maps.GoogleMapWrapper;

/**
 * Holds the fragment it was built with, for use by map callbacks.
 */
public final class HolderRef implements GoogleMapWrapper.MapCallback {
	public final TalbeRenFragment holder;

	public HolderRef(TalbeRenFragment argument) {
		this.holder = argument;
	}
}
