package app.events;

/**
 * Each constant lists the consent types it covers, STORAGE covering two.
 */
public enum ConsentType {
	STORAGE(new DrawableHelper[]{DrawableHelper.AD_STORAGE, DrawableHelper.ANALYTICS_STORAGE}),
	DMA(new DrawableHelper[]{DrawableHelper.AD_USER_DATA});

	public final DrawableHelper[] consentTypes;

	private ConsentType(DrawableHelper... types) {
		this.consentTypes = types;
	}
}
