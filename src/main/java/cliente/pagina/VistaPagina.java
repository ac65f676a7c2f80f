/*
 * Declares the pieces a page renders, each returned as an HTML string; vistaLogo is told whether
 * the page is a classroom.
 */
package cliente.pagina;

public interface VistaPagina {
	public String vistaContenido();
	public String vistaPiePagina();
	public String vistaMenuPagina();
	public String vistaIconos();
	public String vistaLogo(boolean aula);
	public String vistaBarraNavegacion();
	public String vistaIdentificacion();
	
	
	public String vistaLink();
	public String vistaIcono();

}
