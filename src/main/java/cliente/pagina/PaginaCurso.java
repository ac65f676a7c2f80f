/*
 * Renders the shared frame of a course (aula) page: the breadcrumb bar, the footer and the
 * redirection to a commission, on top of the base Pagina. Construction sets the aula and
 * organization ids, the aula level and two permission tables kept on the page: per-aula
 * permissions and per-group permissions. Each method that reads the database opens a helper, uses
 * it, commits, and on any exception prints the trace, rolls back and returns a fallback value. The
 * fixed path getters at the end supply the relative root and page-name pieces that the generated
 * links use.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicioCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;

import helpers.grupo.jerarquia.HelperGrupo;
import helpers.login.HelperLogin;
import helpers.paginaAula.HelperPaginaAula;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import persistencia.dominio.Curso;
import persistencia.dominio.Participante;

import server.Server;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.mail.MailSIAT;

/**
 * A page shown inside one course. Its links are built relative to a directory three levels below
 * the site root.
 */
public  class PaginaCurso extends Pagina {

	String htmlRetorno;

	/**
	 * Calls the base constructor, then replaces contenidoInicio with a ContenidoInicioCurso bound
	 * to this page.
	 */
	public PaginaCurso(HttpSession session, HttpServletRequest httpRequest,  VistaContenido pVistaContenido)
	{
		super(session, httpRequest, pVistaContenido);
		contenidoInicio = new ContenidoInicioCurso(this);
	}

	public PaginaCurso(HttpSession session, HttpServletRequest httpRequest,
			Long pIdAula, Long pIdOrganizacion) {

		// Java forbids passing this into an explicit this(...) call, so a view without a page is
		// used here and replaced by a bound one two lines below.
		this(session,httpRequest, new ContenidoInicioCurso());

		recalcularCantidadMensajesNuevos();

		setVistaContenido(new ContenidoInicioCurso(this));
		
		// The ids must be set before setNivelAula and cargarPermisos, since both read getIdAula
		// and the permission lookup is keyed by it.
		this.setIdAula(pIdAula);
		this.setIdOrganizacion(pIdOrganizacion);
		
		setNivelAula(this);
		cargarPermisos();
		// The group permissions are reloaded when there is no table, or when its "idAula" entry
		// names another aula. Example: the table was built for aula 5 and this page is for aula 7,
		// so compareTo gives a nonzero result and the table is rebuilt.
		if (this.getTablaPermisosUsuarioPorGrupo() == null || (this.getTablaPermisosUsuarioPorGrupo() != null &&  ((Long)this.getTablaPermisosUsuarioPorGrupo().get("idAula")).compareTo(this.getIdAula())!=0))
        {
			HelperGrupo helperGrupo = null;
			try
			{
	            // Una vez cargadas las variables de sesion, obtener permisos del usuario logueado en cada comisión
	            helperGrupo = new HelperGrupo(this);
	       	    // A failure inside the try leaves the previous table in place, after the rollback.
	       	    setTablaPermisosUsuarioPorGrupo(helperGrupo.obtenerPermisosUsuarioGrupo());        		
	    		helperGrupo.commit();
			}
			catch(Exception ex )
			{
				ex.printStackTrace();
				if(helperGrupo != null) helperGrupo.rollback();
			}   			
        }		
	}

	/**
	 * Caches permissions per aula in a table keyed by aula id. It creates an empty table on first
	 * use and queries only when the current aula has no entry. It always returns null, because the
	 * local htmlRetorno is never reassigned.
	 */
	protected String cargarPermisos()
	{
		String htmlRetorno = null;
		HelperLogin helperLogin = null;
		try
		{
			helperLogin = new HelperLogin(this, session, 1);

			boolean cargarPermisos = false;
			if (this.getTablaPermisosUsuarioPorAulaActual() != null)
			{
				Hashtable hashtablePermisosPorRecursoEnAula = ((Hashtable)this.getTablaPermisosUsuarioPorAulaActual().get(this.getIdAula()));
				
				if (hashtablePermisosPorRecursoEnAula == null){
					cargarPermisos = true;				
				}
			}else{
				this.setTablaPermisosUsuarioPorAulaActual( new Hashtable() );
				cargarPermisos = true;
			}

			if (cargarPermisos){
				// The existing table is passed to the helper, and the result replaces it on the
				// page, so entries for other aulas are kept in one object.
				this.setTablaPermisosUsuarioPorAulaActual( 
						helperLogin.obtenerPermisosUsuarioAula(
								this.getTablaPermisosUsuarioPorAulaActual(), this.getIdAula(), this.getNivelAula(), this.getIdPersona()) );
			}
			// The commit runs even when nothing was loaded, which closes the helper's transaction
			// in both cases.
			helperLogin.commit();
		}
		catch(Exception ex )
		{
			ex.printStackTrace();
			if(helperLogin != null) helperLogin.rollback();
		}
		return htmlRetorno;
	}
	
		
	/**
	 * Delegates the second identification line to HelperPaginaAula. It returns an empty string if
	 * the helper throws.
	 */
	protected String segundaLineaVistaIdentificacion(String donde){
		HelperPaginaAula helperPaginaAula = null;
		String html = "";
		try
		{
			helperPaginaAula = new HelperPaginaAula(this);
			html = helperPaginaAula.segundaLineaVistaIdentificacion(donde);
			helperPaginaAula.commit();
			return html;
		}
		catch(Exception ex )
		{
			ex.printStackTrace();
			if(helperPaginaAula != null) helperPaginaAula.rollback();
		}
		
		return "";
	}
	

	/**
	 * Builds one of three footers. The first is for a public aula and shows the license and a
	 * citation. The second is for other aulas and shows a mail modal and contact links. The third
	 * is a fallback built without database data when anything throws. The Analytics script is
	 * appended only after the first two, because the catch block returns early.
	 */
	public String vistaPiePagina()
	{
		String htmlRetorno="";
		HelperPaginaAula helperPaginaAula = null;
		
		try
		{
			helperPaginaAula = new HelperPaginaAula(this);
			
			Curso curso = helperPaginaAula.getCurso(this.getIdAula());
			
			// A null access type counts as non-public and takes the else branch.
			if (curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
				
				String mensaje="";
				Participante responsable = helperPaginaAula.getResponsableDelAula();

				// Each database string goes inside alert('...') within a double-quoted onclick
				// attribute, so it is escaped. The citation reads "Apellido, N. (year, day de
				// month). AulaName." An empty first name makes substring(0,1) throw, which sends
				// the method to the fallback footer.
				mensaje +=  escaparCadenaJavaScript(responsable.getPersona().getApellido()) + ", ";
				mensaje +=  escaparCadenaJavaScript(responsable.getPersona().getNombre().substring(0,1)) + ". ";
				mensaje +=  "(" + Utils.anio(responsable.getFechaAlta()) + ", " + Utils.dia(responsable.getFechaAlta()) + 
						" de " + Utils.mesEnTexto(responsable.getFechaAlta()) + "). ";
				mensaje +=  escaparCadenaJavaScript(responsable.getAula().getNombre()) + ".";

				// The Java literal "\\n" emits a backslash followed by n, which the JavaScript
				// string in alert turns into a line break.
				mensaje +=  "Consultado el " + Utils.dia(Utils.hoySqlDate()) + " de " + Utils.mesEnTexto(Utils.hoySqlDate()) + " de " +  Utils.anio(Utils.hoySqlDate()) + ", desde el Campus Virtual " + DATOS_GENERALES.SIGLA_SISTEMA + ": \\n";
				// Drops the last character of RUTA_HTTP_SERVIDOR. When that value ends in "/", the
				// join with "/siat2/" gives a single slash, followed by aula_p.jsp?id= and the
				// course id.
				mensaje +=  Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length() -1) + "/siat2/" + "aula_p.jsp?id=" + curso.getId();
	
				htmlRetorno += "<footer class='my-2'>\n";
				htmlRetorno += " <div class='card text-center'>\n";
				htmlRetorno += "  <div class='card-header'>\n";
				htmlRetorno += "     &copy; 2001-" +  Utils.anioHoy()+     " " + DATOS_GENERALES.NOMBRE_INSTITUCION + " <acronym title=\""+DATOS_GENERALES.NOMBRE_SISTEMA+"\"> " + DATOS_GENERALES.SIGLA_SISTEMA + " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-body'>\n";
				htmlRetorno +=  UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());
				
				// Obtenemos la leyenda de licencia teniendo en cuenta la licencia seleccionada
				htmlRetorno += "<a href=\"" + curso.getTipoLicenciaMaterial().getReferencia() + "\" target=\"_blank\"><img src=\"" + this.getPathRaiz() + curso.getTipoLicenciaMaterial().getPathLogoGrande() + "\" alt=\"" + curso.getTipoLicenciaMaterial().getDescripcion() + "\" width=\"88\" height=\"31\" border=\"0\" align=\"absmiddle\"/></a>" +
						"<p>Salvo que se indique lo contrario, todo el contenido de esta aula p&uacute;blica est&aacute; bajo licencia " +
						"<a href=\"" + curso.getTipoLicenciaMaterial().getReferencia() + "\" target=\"_blank\">" + curso.getTipoLicenciaMaterial().getDescripcion() + "</a><br/>" +
						"Algunos materiales y recursos pueden tener licencias espec&iacute;ficas. " +
						"<a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+ DATOS_GENERALES.SIGLA_SISTEMA +"\" " +
						"onclick=\"MM_openBrWindow('"+this.getPathRaiz()+ "terminos-interna.jsp" +"','verArchivo','width=700,height=1000,scrollbars=yes')\">Informaci&oacute;n legal</a><br/>";

				
				
				// The whole citation is shown in a browser alert when the link is clicked. No page
				// navigation happens, because the href is "javascript:;".
				htmlRetorno += "<a href=\"javascript:;\" align=\"absmiddle\" title=\"Citar el aula virtual\" onclick=\"alert('Para hacer referencia a algunos de los recursos del aula utilice la siguiente cita: " + mensaje + "')\">Citar/Atribuir</a></p>";
		
				
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-footer text-muted'>\n";
				htmlRetorno += "    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos.\n" ;
				htmlRetorno += "  </div>\n";
				htmlRetorno += "<div style='background-color: aliceblue;'> " + DATOS_GENERALES.SIGLA_SISTEMA + " (" + DATOS_GENERALES.NOMBRE_SISTEMA+ ")</div>";

				
				htmlRetorno += " </div>\n";
				htmlRetorno += "</footer>\n";				
				
			}else{
				
				// Emits the mail modal and a second modal with id idModalComunicacionEnCKEditor
				// before the footer markup itself.
				htmlRetorno += MailSIAT.modalEnvioMail(this, "Mail desde el " + DATOS_GENERALES.SIGLA_SISTEMA, "");
				htmlRetorno +=  UtilsGetHtmlResponsivo.getHTMLVentanaModalConIdEnTituloyContenido("idModalComunicacionEnCKEditor", 70, "", "");
				
				htmlRetorno += "<footer class='my-2'>\n";
				htmlRetorno += " <div class='card text-center'>\n";
				htmlRetorno += "  <div class='card-header'>\n";
				htmlRetorno += "     &copy; 2001-" +  Utils.anioHoy() +" " + DATOS_GENERALES.NOMBRE_INSTITUCION + " <acronym title=\""+DATOS_GENERALES.NOMBRE_SISTEMA+"\"> " + DATOS_GENERALES.SIGLA_SISTEMA + " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-body'>\n";
				
				htmlRetorno +=  UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo()); 
				// The form posts to the current content view's page. The Contacto link opens
				// #dialogoMail through data-toggle and data-target, after MailSIAT.onClicEnvioMail
				// fills it for DATOS_GENERALES.MAIL_CONTACTO.
				htmlRetorno += "       <form action=\"" + this.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"" +  "enviandoMailDeContacto" + "\""  + " id=\"" +  "enviandoMailDeContacto" + "\">\n";
	
				htmlRetorno += "     <p><span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'><img src='" + this.getPathRaiz() + "img/escudo_unrc.png' title='"+DATOS_GENERALES.NOMBRE_INSTITUCION+"' width='22' height='33' /></a></span></p>\n";                  
				htmlRetorno += "     <br><p> <a href=\"javascript:;\" title=\"Cont&aacute;ctenos v&iacute;a e-mail\" " + MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO, "", DATOS_GENERALES.MAIL_CONTACTO,"","") + "  data-toggle=\"modal\" data-target=\"#dialogoMail\" >Contacto</a> &bull; \n";
				
				htmlRetorno +="     <a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+ DATOS_GENERALES.SIGLA_SISTEMA +"\" " +
							  "     onclick=\"MM_openBrWindow('"+this.getPathRaiz()+ "terminos-interna.jsp" + "','verArchivo','width=700,height=1000,scrollbars=yes')\">Informaci&oacute;n legal</a>";
				
				// The suggestion link is added only when the aula compuesta has an organization
				// type whose name equals TIPO_AULAS.ESCUELAS_SECUNDARIAS. A null type skips it.
				if (curso.getAulaCompuesta().getTipoOrganizacion() != null && curso.getAulaCompuesta().getTipoOrganizacion().getNombre().compareTo(TIPO_AULAS.ESCUELAS_SECUNDARIAS)==0 ){
					
					htmlRetorno +="  &bull; <a href=\"http://goo.gl/forms/VHty1N8W9I\" title=\"Sugerencia para el equipo de desarrollo del Entorno Virtual "+ DATOS_GENERALES.SIGLA_SISTEMA +"\" target=\"_blank\" >Enviar sugerencia</a>";
					
				}
				htmlRetorno += "    </p></form>";
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-footer text-muted'>\n";
				htmlRetorno += "    Estás utilizando un entorno virtual desarrollado en ";
				htmlRetorno += "una Universidad Nacional Pública gracias al aporte de todos\n" ;
				htmlRetorno += "  </div>\n";
	
				htmlRetorno += "<div style='background-color: aliceblue;'> " + DATOS_GENERALES.SIGLA_SISTEMA + " (" + DATOS_GENERALES.NOMBRE_SISTEMA+ ")</div>";
				
				htmlRetorno += " </div>\n";
				htmlRetorno += "</footer>\n";
			}
			
			helperPaginaAula.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (helperPaginaAula != null) helperPaginaAula.rollback();

			// Assigns instead of appending, which discards any markup built before the exception.
			// This version reads only constants and the page's paths, and uses a plain mailto link
			// instead of the modal.
			htmlRetorno =  "<footer class='my-2'>\n";
			htmlRetorno += " <div class='card text-center'>\n";
			htmlRetorno += "  <div class='card-header'>\n";
			htmlRetorno += "     &copy; 2001-" +  Utils.anioHoy()+     " " + DATOS_GENERALES.NOMBRE_INSTITUCION + " <acronym title=\""+DATOS_GENERALES.NOMBRE_SISTEMA+"\"> " + DATOS_GENERALES.SIGLA_SISTEMA + " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";
			htmlRetorno += "  </div>\n";
			htmlRetorno += "  <div class='card-body'>\n";
			
			htmlRetorno +=  UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());
			
			htmlRetorno += "     <p><span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'><img src='" + this.getPathRaiz() + "img/escudo_unrc.png' title='"+DATOS_GENERALES.NOMBRE_INSTITUCION+"' width='22' height='33' /></a></span></p>\n";                  
			htmlRetorno += "     <br><p> <a href=\"mailto:" + DATOS_GENERALES.MAIL_CONTACTO +"\">Info</a> &bull; \n";
			htmlRetorno +="     <a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+ DATOS_GENERALES.SIGLA_SISTEMA +"\" " +
						  "     onclick=\"MM_openBrWindow('"+this.getPathRaiz()+ "terminos-interna.jsp" + "','verArchivo','width=700,height=1000,scrollbars=yes')\">Informaci&oacute;n legal</a></p>";
			htmlRetorno += "  </div>\n";
			htmlRetorno += "  <div class='card-footer text-muted'>\n";
			htmlRetorno += "    Estás utilizando un entorno virtual desarrollado en ";
			htmlRetorno += "una Universidad Nacional Pública gracias al aporte de todos\n" ;
			htmlRetorno += "  </div>\n";

			htmlRetorno += "<div style='background-color: aliceblue;'> " + DATOS_GENERALES.SIGLA_SISTEMA + " (" + DATOS_GENERALES.NOMBRE_SISTEMA+ ")</div>";

			htmlRetorno += " </div>\n";
			htmlRetorno += "</footer>\n";
			return htmlRetorno;
		}
		
		 // Reached only when the try block completed, after the commit.
		 htmlRetorno += generaJavaScriptGoogleAnalytics();
		
		return htmlRetorno;
	}

	/**
	 * Builds the breadcrumb bar: campus, then organization, then aula, then the current view's
	 * title, followed by the identification block. An invalid session returns a forward to
	 * errorSesion.jsp instead of the bar.
	 */
	public String vistaBarraNavegacion(){

if ( this != null && !this.isSessionValida() ) {
		
	    return UtilsGenerarHtml.generarHTMLForward(this.getPathRaiz() + "errorSesion.jsp");
	}
		
		
		// The default organization link goes up one level. A public user gets the public-aulas
		// listing of the organization instead.
		String linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("../index.jsp", "idOrganizacion", this.getIdOrganizacion());


		if (this.hayUsuarioPublicoLogueado()){
			linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("carrera_aulas_publicas.jsp", "idOrganizacion", this.getIdOrganizacion());
			linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "REFRESH", new Long(new java.util.Date().getTime()));
		}

		
		// REFRESH carries the current time in milliseconds, so each rendered link differs from the
		// last one. registrarAcceso passes RECURSOS.INICIO to the target page.
		linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "REFRESH", new Long(new java.util.Date().getTime()));
		linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "registrarAcceso", RECURSOS.INICIO);
		
		String linkPaginaAula = UtilsGenerarHtml.agregarParametroUrl("index.jsp", "idOrganizacion", this.getIdOrganizacion());
		linkPaginaAula = UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "idAula", this.getIdAula());
		linkPaginaAula = UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "REFRESH", new Long(new java.util.Date().getTime()));
		
		// The campus link goes up two levels. A public user gets the public-aulas campus page,
		// with the PARAMETROS_PAGINAS.AULAS_PUBLICAS parameter set.
		String paginaCampus =  UtilsGenerarHtml.agregarParametroUrl("../../index.jsp", "REFRESH", new Long(new java.util.Date().getTime()));

		if (this.hayUsuarioPublicoLogueado()){
			paginaCampus =  UtilsGenerarHtml.agregarParametroUrl("../../campus_aulas_publicas.jsp", "REFRESH", new Long(new java.util.Date().getTime()));
			paginaCampus =  UtilsGenerarHtml.agregarParametroUrl(paginaCampus, PARAMETROS_PAGINAS.AULAS_PUBLICAS, "aulasPublicas");
		}
		
		// Historical aulas get a colored background on the breadcrumb list, so they look different
		// from current ones.
		String class_navegacion = "display: flex;;";
		if 	(this.isHistorial()){

			class_navegacion += "background-color:#d7ccc8;";
		}
		
		String htmlRetorno = "";
		
		htmlRetorno += "    <!-- navegacion -->\n";
		htmlRetorno += "    <section id='navegacion'>\n";
		htmlRetorno += "      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
		htmlRetorno += "        <ol class='breadcrumb col-md-12'  style='" + class_navegacion + "' >\n";

	  	htmlRetorno += "          <li class='breadcrumb-item'><a href='" +paginaCampus + "'>Campus virtual</a></li>\n";
	  	// The organization crumb is skipped when the id is null or 0. In that case the campus
	  	// crumb leads straight to the aula.
	  	if (this.getIdOrganizacion() != null && this.getIdOrganizacion() != 0)
	  	{
	  		htmlRetorno += "          <li class='breadcrumb-item'><a href='" +linkPaginaOrganizacion + "'>" + TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ORGANIZACION , 1, "", "Organización", "") + this.getNombreOrganizacion() + "</a></li>\n";
	  	}
		
		htmlRetorno += "          <li class='breadcrumb-item'><a href='" +linkPaginaAula + "'>" + TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.AULA , 1, "", "Aula", "") + this.getNombreAula() + "</a></li>\n";
		// The current view's title is the active, unlinked crumb. vistaIdentificacion is inserted
		// inside the ol after it.
		htmlRetorno += "          <li class='breadcrumb-item active' aria-current='page'>" + this.getVistaContenido().getTitulo() + "</li>\n";
		htmlRetorno += this.vistaIdentificacion();
		htmlRetorno += "        </ol>\n";
		htmlRetorno += "      </nav>\n";
		htmlRetorno += "    </section> <!-- navegacion -->\n";
		// This closing div ends a container that this method does not open, so the bar must be
		// placed inside that header.
		htmlRetorno += "</div> <!--Fin Div Cabecera -->\n";
		
		return htmlRetorno;
	}
	

    /**
     * The page lives three directories below the root. Every image, terms page and error page path
     * in this class is prefixed with this value.
     */
    public String getPathRaiz()
    {
    	return "../../../";
    }
    
	private static String escaparCadenaJavaScript(String texto) {
		if (texto == null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
    
    
	/**
	 * Pages of this kind are named with the "materia_" prefix, an empty suffix and the label " al
	 * Aula".
	 */
	public String getPathPaginas()
	{
		return "materia_";
	}

	public String getPosFijoNombrePagina()
    {
     	return "";
    }

	public String getALaPagina()
    {
     	return " al Aula";
    }
	
	/**
	 * Produces the commission redirection only on the course home view and returns "" for every
	 * other view. If the helper throws, the page receives a fixed error text instead.
	 */
	public String redireccionAComision() {
		HelperPaginaAula helperPaginaAula = null;
		try
		{
		   if (!(this.getVistaContenido() instanceof ContenidoInicioCurso)){
		   		return "";
		   }
			   
	       helperPaginaAula = new HelperPaginaAula(this);
	       String redireccion = helperPaginaAula.getHTMLRedireccionComision();
	       helperPaginaAula.commit();
	       
	       return redireccion;
		}
		catch(Exception ex )
		{
			ex.printStackTrace();
			if(helperPaginaAula != null) helperPaginaAula.rollback();
			return "Error en la generación de la página";
		}
	 
	}
	
}
