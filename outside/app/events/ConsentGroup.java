/*
 * Groups consent types for handling together: STORAGE covers ad and analytics storage, DMA covers
 * ad user data.
 */
package app.events;

public enum ConsentGroup {
	STORAGE(new ConsentType[]{ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE}),
	DMA(new ConsentType[]{ConsentType.AD_USER_DATA});

	public final ConsentType[] consentTypes;

	private ConsentGroup(ConsentType... types) {
		this.consentTypes = types;
	}
}
