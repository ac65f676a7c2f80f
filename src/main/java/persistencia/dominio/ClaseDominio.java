package persistencia.dominio;

/**
 * Common view of the domain classes: every persistent object is known by its Long id.
 */
public interface ClaseDominio {

	/**
	 * In the classes shown, this read may go through the JDO state manager.
	 */
	public Long getId();

}
