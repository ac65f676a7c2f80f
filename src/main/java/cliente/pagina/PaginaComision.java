/*
 * Builds the HTML shell of a comision page, extending PaginaCurso with breadcrumb entries for the
 * organization, the aula and the comision. The long constructor records the comision, aula and
 * organization ids, loads permissions, and reloads the cached group-permission table through
 * HelperGrupo when it is missing or belongs to another aula. vistaBarraNavegacion and
 * vistaPiePagina build the header breadcrumb and the footer as concatenated markup. Each opens a
 * helper, reads from it, and commits on success or rolls back on failure. Relative links depend on
 * getPathRaiz climbing four directories, and the comision name in the breadcrumb is refreshed
 * through a helper call just before it is read.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicioComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;

import helpers.grupo.jerarquia.HelperGrupo;
import helpers.paginaAula.HelperPaginaAula;
import helpers.paginaAula.HelperPaginaComision;

import java.util.Date;
import java.util.Vector;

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

public class PaginaComision extends PaginaCurso{

	/**
	 * Comision name shown in the breadcrumb; null until setNombreComision is called.
	 */
	private String nombreComision;
	
	/**
	 * Replaces the inherited contenidoInicio with a ContenidoInicioComision bound to this page, so
	 * the start content can read this page's state.
	 */
	public PaginaComision(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido){
		super(session,request,vistaContenido);
		contenidoInicio = new ContenidoInicioComision(this);
	}
	
	/**
	 * Overrides the parent so that this page returns an empty string from this method.
	 */
	@Override
	public String redireccionAComision() {
		return "";
	}

	public PaginaComision(HttpSession sesion,HttpServletRequest request, Long idComision, Long idAula, Long idOrganizacion){
		this(sesion,request,new ContenidoInicioComision());
		this.recalcularCantidadMensajesNuevos();		
		this.setVistaContenido(new ContenidoInicioComision(this));
		this.setIdComision(idComision);
		this.setIdAula(idAula);	
		this.setIdOrganizacion(idOrganizacion);
		// Passes this page as its own level, so code that asks for the aula level gets the
		// comision page.
		this.setNivelAula(this);
		// Called only after the comision, aula and organization ids are assigned on the lines
		// above.
		super.cargarPermisos();	
	
		// Si los permisos del usuario para el grupo son null, o
		// si los permisos del usuario para el grupo son != null y
		// son de otra aula, entonces obtengo nuevamente		
		if ( this.getTablaPermisosUsuarioPorGrupo()==null ||
				(this.getTablaPermisosUsuarioPorGrupo()!=null && ((Long)this.getTablaPermisosUsuarioPorGrupo().get("idAula")).compareTo(this.getIdAula())!=0)
			) {
			// The helper is declared outside the try so the catch can roll it back. If
			// construction itself throws, it stays null and nothing is rolled back. Reaching this
			// block requires the cached table, when present, to hold a Long under "idAula".
			// Otherwise the cast or compareTo throws, and that is not caught here.
			HelperGrupo helperGrupo = null;
			try {
				helperGrupo = new HelperGrupo(this);
				// Replaces the cached permissions for the current aula. On failure the old table
				// stays in place, whether null or from another aula, so the next construction of
				// this page tries again.
				this.setTablaPermisosUsuarioPorGrupo(helperGrupo.obtenerPermisosUsuarioGrupo());
				
				// Commit follows the read so the helper's transaction is closed on the success
				// path. The catch below rolls it back on any exception.
				helperGrupo.commit();
				
			} catch (Exception ex) {
				ex.printStackTrace();
				if (helperGrupo!=null) {
					helperGrupo.rollback();
				}
			}
		}
		
	}
	
	/**
	 * Returns one of three footers. For a course whose access type equals PUBLICO, it gives a
	 * license and citation footer. For any other course, it gives a footer with the mail modal and
	 * a contact form. If anything in the try throws, it gives a plain fallback footer. Only the
	 * first two get the analytics script appended, because the catch returns early.
	 */
	public String vistaPiePagina(){
		String htmlRetorno = "";
		HelperPaginaAula helperPaginaAula = null;

		try {
			helperPaginaAula = new HelperPaginaAula(this);
			
			// The course is looked up by this page's aula id. Later lines use it without a null
			// check, so a null result throws and leads to the fallback footer.
			Curso curso = helperPaginaAula.getCurso(this.getIdAula());
			
			// A null access type is treated as non-public and goes to the else branch.
			if (curso.getTipoAcceso()!=null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0) {
				String mensaje = "";
				Participante responsable = helperPaginaAula.getResponsableDelAula();
				// Parts of the citation go through escaparTextoJavaScript because the message is
				// later embedded in a single-quoted JavaScript alert inside an HTML attribute.
				mensaje += escaparTextoJavaScript(responsable.getPersona().getApellido())+", ";
				// Takes only the first character of the first name as an initial. An empty first
				// name makes substring throw, which produces the fallback footer.
				mensaje += escaparTextoJavaScript(responsable.getPersona().getNombre().substring(0,1))+". ";
				mensaje += "("+Utils.anio(responsable.getFechaAlta())+", "+Utils.dia(responsable.getFechaAlta())+
					" de "+Utils.mesEnTexto(responsable.getFechaAlta())+"). ";
				mensaje+=escaparTextoJavaScript(responsable.getAula().getNombre())+".";			
				// The "\\n" emits a literal backslash-n, which the JavaScript string in the alert
				// turns into a line break before the URL.
				mensaje+="Consultado el "+Utils.dia(Utils.hoySqlDate())+" de "+Utils.mesEnTexto(Utils.hoySqlDate())+
					" de "+Utils.anio(Utils.hoySqlDate())+", desde el Campus Virtual "+DATOS_GENERALES.SIGLA_SISTEMA+": \\n";
				// Drops the last character of the server path before appending
				// "/siat2/aula_p.jsp?id=" and the course id.
				mensaje+=Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length()-1)+"/siat2/"+"aula_p.jsp?id="+curso.getId();
						
				htmlRetorno += "<footer class='my-2'>\n";
				htmlRetorno += " <div class='card text-center'>\n";	
	
				htmlRetorno += "  <div class='card-header'>\n";
				htmlRetorno += "     &copy; 2001-"+Utils.anioHoy() +" "+ DATOS_GENERALES.NOMBRE_INSTITUCION;
				htmlRetorno += " <acronym title=\"" + DATOS_GENERALES.NOMBRE_SISTEMA + "\"> " + DATOS_GENERALES.SIGLA_SISTEMA 
						+ " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";;
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-body'>\n";
									
				// The organization banner uses the logo path of this page.
				htmlRetorno += UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());						

				// The license block reads the reference, the logo path and the description from
				// the course's license type. If that type is null, this line throws and the
				// fallback footer is used.
				htmlRetorno += "<a href=\""+curso.getTipoLicenciaMaterial().getReferencia()+"\" target=\"_blank\">" + 
								"<img src=\""+this.getPathRaiz()+curso.getTipoLicenciaMaterial().getPathLogoGrande()+"\"" +
								" alt=\""+curso.getTipoLicenciaMaterial().getDescripcion()+"\" width=\"88\" height=\"31\"" +
								" border=\"0\" align=\"absmiddle\"/></a>"+
								"<p>Salvo que se indique lo contrario, todo el contenido de esta aula p&uacute;blica est&aacute;"+
								" bajo licencia <a href=\""+curso.getTipoLicenciaMaterial().getReferencia()+"\" target=\"_blank\">" + 
								curso.getTipoLicenciaMaterial().getDescripcion()+ "</a><br/>"+
								"Algunos materiales y recursos pueden tener licencias espec&iacute;ficas. "+
								"<a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+DATOS_GENERALES.SIGLA_SISTEMA+"\""
								+" onclick=\"MM_openBrWindow('"+this.getPathRaiz()+"terminos-interna.jsp"+"','verArchivo','width=700,height=1000,scrollbars=yes')\">" +
								"Informaci&oacute;n legal</a><br/>";
								
				htmlRetorno += "<a href=\"javascript:;\" align=\"absmiddle\""
								+" title=\"Citar el aula virtual\""
								+" onclick=\"alert('Para hacer referencia a algunos de los recursos del aula utilice la siguiente cita: "+mensaje+"')\">Citar/Atribuir</a></p>";
								  
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-footer text-muted'>\n";
				htmlRetorno += "    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos.\n";
				htmlRetorno += "  </div>\n";
				htmlRetorno += "<div style='background-color: aliceblue;'> "+DATOS_GENERALES.SIGLA_SISTEMA +" (" + DATOS_GENERALES.NOMBRE_SISTEMA + ")" + "</div>";
				htmlRetorno += " </div>\n";
				htmlRetorno += "</footer>\n";

			}else {
				
				// Adds an empty modal with this id ahead of the footer; both the title and the
				// content are passed as empty strings.
				htmlRetorno+=UtilsGetHtmlResponsivo.getHTMLVentanaModalConIdEnTituloyContenido("idModalComunicacionEnCKEditor",70, "", 
						"");

				// Adds the mail dialog that the Contacto link opens through
				// data-target="#dialogoMail".
				htmlRetorno +=MailSIAT.modalEnvioMail(this,"Mail desde el "+DATOS_GENERALES.SIGLA_SISTEMA, "");
				
				htmlRetorno += "<footer class='my-2'>\n";
				htmlRetorno += " <div class='card text-center'>\n";	
	
				htmlRetorno += "  <div class='card-header'>\n";
				htmlRetorno += "     &copy; 2001-"+Utils.anioHoy() +" "+ DATOS_GENERALES.NOMBRE_INSTITUCION;
				htmlRetorno += " <acronym title=\"" + DATOS_GENERALES.NOMBRE_SISTEMA + "\"> " + DATOS_GENERALES.SIGLA_SISTEMA 
						+ " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";;
				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-body'>\n";
									
						htmlRetorno += UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());						
						
						// The form posts back to the current content page under the name and id
						// enviandoMailDeContacto.
						htmlRetorno += "       <form action=\""+this.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\""+"enviandoMailDeContacto"+"\"" +
								" id=\""+"enviandoMailDeContacto"+"\">\n";
						htmlRetorno += "     <p><span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'>"
						+"<img src='"+this.getPathRaiz()+"img/escudo_unrc.png' title='"+ DATOS_GENERALES.NOMBRE_INSTITUCION +"' width='22' height='33' /></a></span></p>\n";
						
						// The onclick built by MailSIAT prepares an ENVIAR_MAILITO action
						// addressed to MAIL_CONTACTO, and the data attributes open the mail
						// dialog.
						htmlRetorno += "     <br><p> <a href=\"javascript:;\" title=\"Cont&aacute;ctenos v&iacute;a e-mail\" "+
								MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO, "", DATOS_GENERALES.MAIL_CONTACTO, "", "")+
                                "  data-toggle=\"modal\" data-target=\"#dialogoMail\" >Contacto</a> &bull; \n";
                           
						htmlRetorno += "     <a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+DATOS_GENERALES.SIGLA_SISTEMA+"\" "+
								"     onclick=\"MM_openBrWindow('"+this.getPathRaiz()+"terminos-interna.jsp"+"','verArchivo','width=700,height=1000,scrollbars=yes')\">Informaci&oacute;n legal</a>";
						
						// The suggestion link appears only when the aula's organization type is
						// set and its name equals ESCUELAS_SECUNDARIAS.
						if (curso.getAulaCompuesta().getTipoOrganizacion()!=null && curso.getAulaCompuesta().getTipoOrganizacion().getNombre().compareTo(TIPO_AULAS.ESCUELAS_SECUNDARIAS)==0){
							htmlRetorno += "  &bull; <a href=\"http://sugerencias.example/formulario\" title=\"Sugerencia para el equipo de desarrollo del Entorno Virtual "+DATOS_GENERALES.SIGLA_SISTEMA+"\""+
								" target=\"_blank\" >Enviar sugerencia</a>"; 
						}

				
						htmlRetorno += "    </p></form>";

				htmlRetorno += "  </div>\n";
				htmlRetorno += "  <div class='card-footer text-muted'>\n";
				htmlRetorno += "    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos\n";
				htmlRetorno += "  </div>\n";
				htmlRetorno += "<div style='background-color: aliceblue;'> "+DATOS_GENERALES.SIGLA_SISTEMA +" (" + DATOS_GENERALES.NOMBRE_SISTEMA + ")" + "</div>";
				htmlRetorno += " </div>\n";
				htmlRetorno += "</footer>\n";
			}
							
			// Commit runs only after both branches finish building. Any exception before it skips
			// the commit and ends in the rollback below.
			helperPaginaAula.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperPaginaAula!=null) {
				helperPaginaAula.rollback();
			}

			// The fallback footer needs no helper data: it uses only constants, the logo path and
			// the root path, and offers a plain mailto link in place of the mail dialog.
			String htmlRetorno2 = "<footer class='my-2'>\n";
			htmlRetorno2 += " <div class='card text-center'>\n";	

			htmlRetorno2 += "  <div class='card-header'>\n";
			htmlRetorno2 += "     &copy; 2001-"+Utils.anioHoy() +" "+ DATOS_GENERALES.NOMBRE_INSTITUCION;
			htmlRetorno2 += " <acronym title=\"" + DATOS_GENERALES.NOMBRE_SISTEMA + "\"> " + DATOS_GENERALES.SIGLA_SISTEMA 
					+ " " + DATOS_GENERALES.VERSION_SISTEMA + "</acronym>\n";;
			htmlRetorno2 += "  </div>\n";
			htmlRetorno2 += "  <div class='card-body'>\n";
			
			htmlRetorno2 += UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());						

			htmlRetorno2 += "    <p> <span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'>"
									+"<img src='"+this.getPathRaiz()+"img/escudo_unrc.png' title='"+ DATOS_GENERALES.NOMBRE_INSTITUCION +"' width='22' height='33' /></a></span></p>\n";
			htmlRetorno2 += "     <br><p> <a href=\"mailto:"+DATOS_GENERALES.MAIL_CONTACTO+"\">Info</a> &bull; \n";
			htmlRetorno2 += "     <a href=\"javascript:;\" title=\"T&eacute;rminos y condiciones del uso del "+DATOS_GENERALES.SIGLA_SISTEMA+"\" "+
					"     onclick=\"MM_openBrWindow('"+this.getPathRaiz()+"terminos-interna.jsp"+"','verArchivo','width=700,height=1000,scrollbars=yes')\">Informaci&oacute;n legal</a></p>";
			
			htmlRetorno2 += "  </div>\n";
			htmlRetorno2 += "  <div class='card-footer text-muted'>\n";
			htmlRetorno2 += "    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos\n";
			htmlRetorno2 += "  </div>\n";
			htmlRetorno2 += "<div style='background-color: aliceblue;'> "+DATOS_GENERALES.SIGLA_SISTEMA +" (" + DATOS_GENERALES.NOMBRE_SISTEMA + ")" + "</div>";
			htmlRetorno2 += " </div>\n";
			htmlRetorno2 += "</footer>\n";

			return htmlRetorno2;
		}
		
		htmlRetorno+=this.generaJavaScriptGoogleAnalytics();
		
		return htmlRetorno;
	}
	
	/**
	 * Builds the breadcrumb header. If the session is not valid, it returns a forward to
	 * errorSesion.jsp instead.
	 */
	public String vistaBarraNavegacion(){
		String htmlRetorno = "";

		if (this != null && !this.isSessionValida()) // Valida la sesion del usuario logueado
			return UtilsGenerarHtml.generarHTMLForward(this.getPathRaiz()+"errorSesion.jsp");
		
		String linkPaginaOrganizacion="";
				
		// By default the organization link goes to the organization index, two levels up.
		linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("../../index.jsp","idOrganizacion",this.getIdOrganizacion());
			
		// A logged-in public user is sent to the public-aulas listing instead. When the session
		// flag HACER_CAMBIO_DE_CONTEXTO is true, the link goes to the campus index three levels
		// up.
		if (this.hayUsuarioPublicoLogueado()){
			linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("../../carrera_aulas_publicas.jsp","idOrganizacion",this.getIdOrganizacion());
		}else if (this.getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO) !=null && (Boolean)this.getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO)){
			linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("../../../index.jsp", "REFRESH", new Long(new Date().getTime()));
		}
		
		// Appends the current time in milliseconds as REFRESH and marks the access as INICIO, so
		// each rendering produces a distinct URL.
		linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "REFRESH",  new Long(new Date().getTime()));
		linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "registrarAcceso", RECURSOS.INICIO);
		
		// ----------------------------------------------------------------------------------------------------------------------
		
		String linkPaginaAula = "";
		linkPaginaAula=UtilsGenerarHtml.agregarParametroUrl("../index.jsp", "idOrganizacion", this.getIdOrganizacion());
		linkPaginaAula=UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "REFRESH", new Long(new Date().getTime()));
		linkPaginaAula=UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "idAula", this.getIdAula());
		linkPaginaAula=UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "registrarAcceso", RECURSOS.INICIO);

		// ----------------------------------------------------------------------------------------------------------------------
		
		String linkPaginaComision = "";
		linkPaginaComision=UtilsGenerarHtml.agregarParametroUrl("index.jsp", "idOrganizacion", this.getIdOrganizacion());
		linkPaginaComision=UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, "REFRESH", new Long(new Date().getTime()));
		linkPaginaComision=UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, "idAula", this.getIdAula());
		linkPaginaComision=UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, PARAMETROS_PAGINAS.ID_COMISION, this.getIdComision());

		
		// ----------------------------------------------------------------------------------------------------------------------
		String paginaCampus ="";
		// The campus link goes three levels up. For a public user it points to the public campus
		// page with the aulas-publicas parameter set.
		paginaCampus=UtilsGenerarHtml.agregarParametroUrl("../../../index.jsp", "REFRESH", new Long(new Date().getTime()));		
		if (this.hayUsuarioPublicoLogueado()){
			paginaCampus=UtilsGenerarHtml.agregarParametroUrl("../../../campus_aulas_publicas.jsp","REFRESH", new Long(new Date().getTime()));
			paginaCampus=UtilsGenerarHtml.agregarParametroUrl(paginaCampus,PARAMETROS_PAGINAS.AULAS_PUBLICAS,"aulasPublicas");
		}
		
		String class_navegacion = "display: flex;;";
		
		// Pages in history mode get a different breadcrumb background colour.
		if (this.isHistorial()){
			class_navegacion+="background-color:#d7ccc8;'";
		}
		
		htmlRetorno += "    <!-- navegacion -->\n";
		htmlRetorno += "    <section id='navegacion'>\n";
	
		htmlRetorno += "      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
		htmlRetorno += "        <ol class='breadcrumb col-md-12' style='" + class_navegacion + "' >\n";
		
		htmlRetorno += "          <li class='breadcrumb-item'><a href='"+paginaCampus+"'>Campus virtual</a></li>\n";
		
		// The organization crumb is skipped when the id is null or 0.
		if (this.getIdOrganizacion() != null && this.getIdOrganizacion() != 0){
		htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaOrganizacion+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION, 1, "",
			"Organización", "")+this.getNombreOrganizacion()+"</a></li>\n";
		}
		
		// The helper is created outside the try, so the catch can always roll it back.
		HelperPaginaComision helperPaginaComision = new HelperPaginaComision(this);
		
		try {
			Vector comisiones = helperPaginaComision.getComisionesDelAula();
			// When the aula has exactly one comision, a single Aula crumb is shown, and it already
			// links to the comision page.
			if (comisiones.size()==1){
				htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA, 1, "",
						"Aula", "")+this.getNombreAula()+"</a></li>\n";							
			}else{
				Vector comisionesPersona = helperPaginaComision.getComisionesPersona();
				// Refreshes the comision name through the helper before getNombreComision is read
				// below.
				this.getHTMLNombreComision();
				
				// A person in exactly one comision sees the aula as plain text with no link, then
				// the comision crumb. Otherwise the aula crumb links to the aula page, so the
				// person can switch between comisiones.
				if (comisionesPersona.size()==1){//Aqui va el enlace a la comision sin el aula
					htmlRetorno += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA, 1, "", "Aula", "")+this.getNombreAula()+"</li>\n";
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES, 1, "","Comisión", "")+
						this.getNombreComision()+"</a></li>\n";							
				}else{//Aqui va el enlace a la comision con el aula
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaAula+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA, 1, "",
							"Aula", "")+this.getNombreAula()+"</a></li>\n";							
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES, 1, "","Comisión", "")+
						this.getNombreComision()+"</a></li>\n";	
				}
			
				
			}
			helperPaginaComision.commit();
		} catch (Exception e) {
			// On failure the aula and comision crumbs may be missing, but the title and the
			// closing tags below are still emitted.
			e.printStackTrace();
			helperPaginaComision.rollback();
		}		
		

		
		// The last crumb is the current content's title, marked active.
		htmlRetorno += "          <li class='breadcrumb-item active' aria-current='page'>"+this.getVistaContenido().getTitulo()+"</li>\n";
		
		htmlRetorno += this.vistaIdentificacion();

		htmlRetorno += "        </ol>\n";
		htmlRetorno += "      </nav>\n";
		htmlRetorno += "    </section> <!-- navegacion -->\n";
		// Closes a cabecera div that this method does not open; the div must be opened earlier in
		// the page.
		htmlRetorno += "</div> <!--Fin Div Cabecera -->\n";
		return htmlRetorno;
	}

	public String getPathRaiz() {
		// Four levels up; every root-relative link and image path on this page is prefixed with
		// this value.
		return "../../../../";
	}	

	public String getPathPaginas() {
		return "comision_";
	}

	public String getPosFijoNombrePagina() {
		return "";
	}
	
	@Override
	public String getALaPagina(){
		return " a la Comisión";
	}
	

	public String getHTMLComboComision() {
		HelperPaginaComision helperPaginaComision = new HelperPaginaComision(this);
		try {
			// Assigns the inherited htmlRetorno field rather than a local variable. If the helper
			// throws, the method returns whatever that field already held.
			htmlRetorno = helperPaginaComision.getHTMLFormComisionesAula();
			helperPaginaComision.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperPaginaComision.rollback();
		}
		return htmlRetorno;	}

	public void setNombreComision(String nombreComision) {
		this.nombreComision = nombreComision;
	}	
	
	public String getNombreComision() {
		return nombreComision;
	}

	private static String escaparTextoJavaScript(String texto) {
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		for (char c : valor.toCharArray()) {
			if ((c < 128 && Character.isLetterOrDigit(c)) || c == ' ' || c == '.' || c == ',') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Despite its name, this method returns nothing: it asks the helper to update the comision
	 * name for this page, then commits or rolls back.
	 */
	public void getHTMLNombreComision() {
		HelperPaginaComision helperPaginaComision = new HelperPaginaComision(this);
		try {			 
			
			helperPaginaComision.actualizaNombreComisionPagina();
			
			helperPaginaComision.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperPaginaComision.rollback();
		}
		
	}


}
