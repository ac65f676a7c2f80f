/*
 * Saves the classroom state and web-enrollment flag, then reattaches each responsible participant
 * to the commissions chosen on the previous form. It then renders a permissions form that posts to
 * aula_admin_tecnico4.jsp. The form has a select for every user type and resource pair at
 * classroom level and, unless simplified mode was requested, at commission level too; in
 * simplified mode the commission permissions travel as hidden fields. All reads and writes go
 * through one HelperCrearAula1 instance, which is committed only after the whole HTML is built and
 * rolled back if any step throws.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import java.util.Enumeration;
import java.util.Vector;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAulaAdmTecnico3 extends VistaContenido {


	/**
	 * Read and written only through the accessor pair at the end of the class; page rendering
	 * never touches it.
	 */
	private ContenidoAulaAdmTecnico3 contenidoAulaAdmTecnico3;


	public ContenidoAulaAdmTecnico3() {
	}

	public ContenidoAulaAdmTecnico3(Pagina pagina) {
		super(pagina);
	}

	public String getTeclaAccesoRapido() {
		return "s";
	}

	protected String getNombrePagina() {
		return "aula_admin_tecnico3.jsp";
	}

	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	protected String getSubcarpetaRecurso() {
		// Path is the activities folder, then classroom id, then commission id, each followed by a
		// slash; for classroom 7 and commission 3 it ends in "/7/3/".
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula()
				+ "/" +getPagina().getIdComision() + "/";
	}

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.SECRETARIA;
	}

	protected String encabezadoTabla() {
		return "";
	}
	/**
	 * The button rendered below calls sbmtPermisos, which marks grabarDatos as 'S' on the
	 * configPermisos form before submitting. sbmtForm does the same for a form named crearCurso.
	 */
	public String generarJavaScriptSubmit() {
		String retorno = new String("");
		retorno += "<SCRIPT>"
		          +"function sbmtPermisos(i){"
				  +" document.configPermisos.grabarDatos.value='S';"
				  +" document.configPermisos.submit(); "
				  +"}"
				  +"function sbmtForm(){"
				  +"document.crearCurso.grabarDatos.value='S';"
				  +" document.crearCurso.submit(); "
				  +"}"
				  +"</SCRIPT>";
		return retorno;
	}

	public String getHTMLVista() {
		boolean generarInputs = false;
		HelperCrearAula1 helperCrearAula1 = null;
		try {
			helperCrearAula1 = new HelperCrearAula1(getPagina());
			Vector participantes = helperCrearAula1.getListaResponsables(getPagina().getIdAula());
			Enumeration enumParticipantes = participantes.elements();
			String idParticipanteCreadoActual = "";
			String idParticipante = "";
			int h = 0;
			String estadoAula = getPagina().getParameter("estadoAula");
			String permisosSimplificados = getPagina().getParameter("simpli");
			String permiteInscripcionesWeb = getPagina().getParameter("radiobutton");
			// Long.decode throws on a missing or non-numeric estadoAula; the catch below then
			// rolls back and returns the error text.
			Long estadoAulaLong = Long.decode(estadoAula);
			// Boolean(String) is true only for "true" in any case, so a missing radiobutton
			// parameter means false.
			Boolean permiteInscripcionesWebBool = new Boolean(permiteInscripcionesWeb);
			// The classroom state is saved before any participant is touched, inside the same
			// helper transaction.
			helperCrearAula1.setEstadoAula(getPagina().getIdAula(),estadoAulaLong,permiteInscripcionesWebBool);
			while (enumParticipantes.hasMoreElements()) {
				String participanteActual = (String) enumParticipantes.nextElement();
				// Each participant's fields are matched by position h. For example, a second
				// responsible "12" reads "input121", "idParticipante1" and "comisiones1".
				participanteActual = "input"+participanteActual+h;
				idParticipante = "idParticipante"+h;
				idParticipanteCreadoActual = getPagina().getParameter(idParticipante);
				String codigoParticipante = getPagina().getParameter(participanteActual);
				// Every participant is detached first. When no "comisionesN" values were posted,
				// nothing is recreated and the participant stays detached.
				helperCrearAula1.desasociarParticipante(getPagina().getIdAula(),Long.decode(idParticipanteCreadoActual));// Borra todo
				String nombreComisiones = "comisiones"+h;
				String[] comisiones = getPagina().getParameterValues(nombreComisiones);
				Vector idComisiones = new Vector();
				if (comisiones != null) {
					for (int i = 0; i < comisiones.length; i++) {
					Long idComisionActual = new Long(comisiones[i]);
				// Compared as text against the no-commission marker, so picking only that option
				// leaves idComisiones empty. new Long throws on a non-numeric value, aborting the
				// whole request.
				if (idComisionActual.toString().compareTo(PARAMETROS_PAGINAS.ID_NINGUNA_COMISION) != 0) {
					idComisiones.addElement(idComisionActual);// cache con las comisiones
			}
		}
	//crear participante para distnga comision
				helperCrearAula1.crearParticipanteComision(idComisiones, Long.decode(idParticipanteCreadoActual),estadoAulaLong,permiteInscripcionesWebBool,"");
	}
				h++;
	
	}
			// After the loop h already equals the participant count; this extra increment makes
			// cantidadParticipantes one more, so three responsibles post 4.
			h++;
			String grabarDatos = "";
			grabarDatos = getPagina().getParameter("grabarDatos");
		//Empiezo a pintar la pagina
			String html = generarJavaScriptSubmit();
			html += "       <h1>"+getTitulo()+"</h1>\n";
			// estadoAula and radiobutton are echoed back unchanged so the next page receives them
			// again. A null radiobutton is written as the text "null". grabarDatos starts empty
			// until sbmtPermisos fills it.
			html +=
					"    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">"
							+"      <tr>"
							+"            <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Configuraci&oacute;n curso</h4>"
							+"        <form action=\"aula_admin_tecnico4.jsp\" method=\"post\" name=\"configPermisos\" id=\"configPermisos\">"
							+TagsHTML.inputHidden("grabarDatos", "", "")
							+TagsHTML.inputHidden("estadoAula", "", estadoAula)
							+TagsHTML.inputHidden("cantidadParticipantes", "", String.valueOf(h))
							+TagsHTML.inputHidden("radiobutton", "", String.valueOf(permiteInscripcionesWeb));
			html +=
					" <fieldset>"
							+"            <legend>Configuraci&oacute;n Aula</legend>"
							+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","<strong>D= Deshabilitado</strong>, no disponible              - <strong>L= Lectura</strong>, permite ver pero no hacer cambios - <strong>E= Escritura</strong>, permite ver y hacer cambios.")
							+"            <div id=\"tablaGris\">"
							+"             <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                <tr>"
							+"                  <td valign=\"top\"><div id=\"alumnos\">"
							+"                      <table width=\"150\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                        <tr>"
							+"                          <th height=\"40\">Usuarios</th>"
							+"                        </tr>"
							+helperCrearAula1.generarHTMLTablaTipoUsuariosSimple(getPagina().getIdAula())
							+"                      </table>"
							+"                  </div></td>"
							+"                  <td valign=\"top\"><div id=\"actividades\">"
							+"                      <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                        <tr>"
							+helperCrearAula1.generarHTMLTablaRecursos()
							+"                        </tr>"
							+"<tr>";
			int i = 0;
			int j = 0;
			int cantidadRecursos = helperCrearAula1.getCantidadRecursos();
			int cantidadUsuarios = helperCrearAula1.getCantidadUsuarios(getPagina().getIdAula());
			// These two counts let the next page know how many rows and columns of
			// permisoAula/permisoComision fields to read.
			html += "<input type=\"hidden\" name=\"recursos\" value="+cantidadRecursos+" >";
			html += "<input type=\"hidden\" name=\"usuarios\" value= "+cantidadUsuarios+" >";
			// Row i and column j index these vectors. If either holds fewer entries than its
			// count, elementAt throws and the request rolls back.
			Vector idTiposUsuarios = helperCrearAula1.getVectorIdTipoUsuarios(getPagina().getIdAula());// cache con la id del tipo de usuario
			Vector idRecursos = helperCrearAula1.getVectorIdRecursos();	// cache con la id recursos
			// One select per user type and resource; three user types and five resources give
			// fifteen "permisoAula" selects, each tagged with i, j and both ids.
			for (i = 0; i < cantidadUsuarios; i++) {
				html += "<tr>";
				for (j=0;j<cantidadRecursos;j++) {
					html +=
							" <td align=\"center\" nowrap=\"NOWRAP\">\n"
									+helperCrearAula1.generarHTMLSelectPermisos("permisoAula",i,j,(Long) idTiposUsuarios.elementAt(i),(Long) idRecursos.elementAt(j))
									+"</td>";
				}
				html += "</tr>";
			}
			html +=	 		"  </table>"
							+"     </div></td>"
							+"    </tr>"
							+"   </table>"
							+"  </div>"
							+" </fieldset>"
							+"<br />";
			// A missing simpli parameter throws here and ends in the error page. Any value other
			// than "S" shows the editable commission grid.
			if (permisosSimplificados.compareTo("S") != 0){
			html +=
					" <fieldset>"
							+"            <legend>Configuraci&oacute;n Comisi&oacute;n </legend>"
							+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","<strong>D= Deshabilitado</strong>, no disponible            - <strong>L= Lectura</strong>, permite ver pero no hacer cambios - <strong>E= Escritura</strong>, permite ver y hacer cambios.")
							+"            <div id=\"tablaGris\">"
							+"              <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                <tr>"
							+"                  <td valign=\"top\"><div id=\"alumnos\">"
							+"                      <table width=\"150\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                        <tr>"
							+"                          <th height=\"40\">Usuarios</th>"
							+"                        </tr>"
							+helperCrearAula1.generarHTMLTablaTipoUsuariosSimple(getPagina().getIdAula())
							+"                      </table>"
							+"                  </div></td>"
							+"                  <td valign=\"top\"><div id=\"actividades\">"
							+"                      <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">"
							+"                        <tr>"
							+helperCrearAula1.generarHTMLTablaRecursos()
							+"                        </tr>"
							+"                        <tr>";// Comienza a escribir
				i = 0;
				j = 0;
						// Same grid as the classroom one, but the fields are named
						// "permisoComision" so the next page can tell the two levels apart.
						for (i = 0; i < cantidadUsuarios; i++) {
							html += "<tr>";
							for (j=0;j<cantidadRecursos;j++) {
								html +=" <td align=\"center\" nowrap=\"NOWRAP\">"
									+helperCrearAula1.generarHTMLSelectPermisos("permisoComision",i,j,(Long) idTiposUsuarios.elementAt(i),(Long) idRecursos.elementAt(j))
									+"</td>";
				}
				html += "</tr>";
	}
				// simpli=N tells the next page the commission permissions were edited visibly.
				html +=
						"                </table>"
								+"                    </table>"
								+"                  </div></td>"
								+"                </tr>"
								+"              </table>"
								+"            </div>"
								+"<input type=\"hidden\" name=\"simpli\" value=\"N\">"
								+"                    </fieldset>";	// termina
	}
			else{
				// generar ocultos
				html +=	helperCrearAula1.generarHTMLTablaTipoUsuariosOculta(getPagina().getIdAula());
				// In simplified mode the user type and resource lists and every commission cell
				// are still sent, as hidden inputs. The next page therefore gets the same
				// "permisoComision" i/j fields as in full mode.
				html +=	helperCrearAula1.generarHTMLTablaRecursosOculta();
				i = 0;
				j = 0;
						for (i = 0; i < cantidadUsuarios; i++) {
							for (j = 0; j < cantidadRecursos; j++) {
				html +=	helperCrearAula1.generarHTMLPermisosOcultos("permisoComision",i,j,(Long) idTiposUsuarios.elementAt(i),(Long) idRecursos.elementAt(j));
	}	 
	}
				html += "<input type=\"hidden\" name=\"simpli\" value=\"S\">";
	}
			html += "                    <br />"
					+"            <center><input name=\"btnConfigurar\" type=\"button\" class=\"boton\" id=\"btnConfigurar\" value=\"Configurar estos permisos\" onClick=\"sbmtPermisos()\" /></center>"
					+"        </form>"
					+"        </td>"
					+"      </tr>"
					+"    </table>";
			// Committing after rendering means an error while building the HTML also undoes the
			// state and participant changes made above.
			helperCrearAula1.commit();
			return html;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// The helper may be null when its constructor threw, so rollback is only attempted on
			// an instance that exists.
			if ( helperCrearAula1 != null )
				helperCrearAula1.rollback();
			return "Error en la generación de la página";
		}
	}

	public String getTituloLink() {
		return "\"Secretaria\">Aula";
	}

	public void setContenidoCrearAula1(ContenidoAulaAdmTecnico3 contenidoAulaAdmTecnico3) {
		this.contenidoAulaAdmTecnico3 = contenidoAulaAdmTecnico3;
	}

	public ContenidoAulaAdmTecnico3 getContenidoAulaAdmTecnico3() {
		return this.contenidoAulaAdmTecnico3;
	}
	public String getNombreHerramienta(){
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}

}
