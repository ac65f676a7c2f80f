/*
 * Builds the administration form for the platform's general settings and saves what that form
 * posts back. A ControlDatosGenerales built from the helper's persistence reads and writes the
 * stored values. getHTMLAdministrarDatosGenerales loads the stored DatosGenerales and writes a
 * POST form. Each input name in that form is the request parameter that guardarDatosGenerales
 * reads, so a field renamed on only one side breaks the save. Storage limits travel as one "amount
 * unit" string, which is split for display and joined again on save. The save also applies a
 * changed inactivity interval to the current session.
 */
package helpers.datosGenerales;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;

import helpers.Helper;

import persistencia.dominio.DatosGenerales;

import server.datosGenerales.ControlDatosGenerales;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;

/**
 * Datos referidos a la instituci\u00f3n
 * 
 */
public class HelperDatosGenerales extends Helper
{
	/**
	 * Stays null when the no-argument constructor is used. Every method below calls it, so only
	 * instances built with a Pagina can serve them.
	 */
	ControlDatosGenerales controlDatosGenerales=null;
	/**
	 * Leaves both pagina and the controller unset. It only gives an empty instance.
	 */
	public HelperDatosGenerales()
	{
	}
	public HelperDatosGenerales(Pagina pagina)
	{
		super(pagina);
		// The controller is built from the persistence field inherited from Helper, so reads and
		// writes go through the same persistence as the base helper.
		controlDatosGenerales=new ControlDatosGenerales(this.persistencia);
	}
	/**
	 * Obtiene los minutos m\u00e1ximos de inactividad definidos en "datos generales".
	 * Si encuentra errores devuelve el valor por defecto.
	 * @return minutos de inactividad
	 */
	public int obtenerMinutosMaximoIntervaloInactivo() throws Exception
	{
		// Default used when the stored value cannot be read. It reaches the caller only if
		// Utils.generarExcepcion returns normally instead of ending the call.
		int minutos=20;
		try
		{
			minutos=controlDatosGenerales.getMinutosIntervalo();
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLAdministrarDatosGenerales");
		}
		return minutos;
	}
	
	public String getHTMLAdministrarDatosGenerales() throws Exception
	{
		// The markup accumulates in this string. If a step throws partway through, the markup
		// appended so far is what is returned once the error handler returns.
		String html="";
		DatosGenerales datos;
		try
		{
			datos=controlDatosGenerales.obtenerDatosGenerales();
			// The form posts back to the current page's path. The inline onsubmit handler must
			// return true for the browser to send the request, so client-side validation runs
			// before any save.
			html+="<form action=\""+this.pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"notificacionPersonal\" id=\"notificacionPersonal\" onsubmit=\"return verificarDaosGenerales();\" >\n";
			html+="  <fieldset>\n";
			html+="    <legend>Datos del sistema</legend>\n";
			// Each field uses the same string as its label target and its input name. That name is
			// the parameter that guardarDatosGenerales reads, and the save side trims most of
			// these values.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre:", "nombreSistema", 
					TagsHTML.inputText("nombreSistema", "", datos.getNombreSistema(), "", "", "", false, "", false, false)
					, false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Sigla:", "siglaSistema", 
					TagsHTML.inputText("siglaSistema", "", datos.getSiglaSistema(), "", "", "", false, "", false, false)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Versi\u00f3n:", "versionSistema", 
					TagsHTML.inputText("versionSistema", "", datos.getVersionSistema(), "", "", "", false, "", false, false)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Max. conecciones MySQL:", "maxConeccionesMysql", 
					TagsHTML.inputText("maxConeccionesMysql", "", String.valueOf(datos.getMaxConeccionesMysql()), "", "", "", false, "", false, false)
					, true, false, "");
			// The number input is given 10 and 100. On save, a changed value is applied to the
			// live session only when it is above 9, so 10 is the lowest value that takes effect
			// there.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Minutos activos en el servidor web (Tomcat) - session.setMaxInactiveInterval(x) :", "minutosMaxInactiveInterval", 
					TagsHTML.inputNumber("minutosMaxInactiveInterval", "", String.valueOf(datos.getMinutosMaxInactiveInterval()), String.valueOf(10), String.valueOf(100), "", "", false, "", false, null)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Servidor de videoconferencias:", "servidorVideoconferencias", 
					TagsHTML.inputText("servidorVideoconferencias", "", datos.getServidorVideoconferencias(), "", "", "", false, "", false, false)
					, false, false, "");
			// A checked box submits "SI", which the save path turns into true. A browser sends
			// nothing for an unchecked box, so the parameter is null and the flag is saved as
			// false.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Habilitar PDF:", "habilitarPDFExFin", 
						TagsHTML.inputCheckbox("habilitarPDFExFin", "", "SI", "", "", "", "", datos.isHabilitarPdfExamenfinalizado(), "", false, "Si, deseo se generen PDF al entregar un examen")
												, false, false, "");
			html+="  </fieldset><br/>\n";
			html+="  <fieldset>\n";
			html+="    <legend>Datos de la instituci\u00f3n</legend>\n";
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre:", "nombreInstitucion", 
					TagsHTML.inputText("nombreInstitucion", "", datos.getNombreInstitucion(), "", "", "", false, "", false, false)
					, false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Sigla:", "siglaInstitucion", 
					TagsHTML.inputText("siglaInstitucion", "", datos.getSiglaInstitucion(), "", "", "", false, "", false, false)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Direcci\u00f3n:", "direccionPostal", 
					TagsHTML.inputText("direccionPostal", "", datos.getDireccionPostal(), "", "", "", false, "", false, false)
					, false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Horario de atenci\u00f3n", "horarioAtencion", 
					TagsHTML.inputText("horarioAtencion", "", datos.getHorarioAtencion(), "", "", "", false, "", false, false)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Ubicaci\u00f3n de la oficina:", "ubicacionOficina", 
					TagsHTML.inputText("ubicacionOficina", "", datos.getUbicacionOficina(), "", "", "", false, "", false, false)
					, false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tel\u00e9fono de la oficina:", "telefonoOficina", 
					TagsHTML.inputText("telefonoOficina", "", datos.getTelefonoOficina(), "", "", "", false, "", false, false)
					, true, false, "");
			html+="  </fieldset><br/>\n";
			
			html+="  <fieldset>\n";
			html+="    <legend>Datos para envio de correo</legend>\n";
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Host:", "hostCorreo", 
					TagsHTML.inputText("hostCorreo", "", datos.getHostCorreo(), "", "", "", false, "", false, false)
					, false, false, "");	
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Usuario:", "usuarioCorreo", 
					TagsHTML.inputText("usuarioCorreo", "", datos.getUsuarioCorreo(), "", "", "", false, "", false, false)
					, false, false, "");	
			// The current password is never written into the page. The input always starts empty,
			// and the save path treats an empty value as "keep the stored one".
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Clave:", "claveCorreo", 
					TagsHTML.inputText("claveCorreo", "", "", "", "", "", false, "", false, false)
					, true, false, "");	
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puerto:", "puerto", 
					TagsHTML.inputText("puerto", "", datos.getPort(), "", "", "", false, "", false, false)
					, true, false, "");	
			// This value is passed on to the controller untrimmed. It is the one numeric field in
			// this fieldset that the save path does not trim.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de correos por mail:", "cantidadCorreos", 
					TagsHTML.inputNumber("cantidadCorreos", "", String.valueOf(datos.getCantidadCorreosPorMail()), "1", "", "", "", false, "", false,"")
					, true, false, "");	
			html+="  </fieldset><br/>\n";
			
			html+="  <fieldset>\n";
			html+="    <legend>Cuentas de correo</legend>\n";
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Informaci\u00f3n/Contacto:", "mailContacto"
									, TagsHTML.inputEmail("mailContacto", "", datos.getMailContacto(), "", "", "", false, "", false)
									, false, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Notificaciones de almacenamiento:", "mailAlmacenamiento"
									, TagsHTML.inputEmail("mailAlmacenamiento", "", datos.getMailAlmacenamiento(), "", "", "", false, "", true)
									, false, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Notificaciones de creaci\u00f3n de aulas:", "mailCreacionAulas"
									, TagsHTML.inputEmail("mailCreacionAulas", "", datos.getMailCreacionAulas(), "", "", "", false, "", true)
									, false, false, "");
			html+="  </fieldset><br/>\n";
						
			html+="  <fieldset>\n";
			html+="    <legend>Datos de mails y mensajer\u00eda</legend>\n";
					html+="	     <div style=\"width:100px;display:inline-block;\"><label for=\"saludoMailGenerico\">Mails, saludo: </label></div> ";
					// The greeting is edited as rich text in an editor sized 800 by 600. Its HTML
					// is saved exactly as posted, without trimming.
					html+=CKEditor.generarHTMLCKEditor("saludoMailGenerico", "editorCKE", datos.getSaludoMailGenerico(), 
							this.pagina.getPathJavaScript(), 800, 600, this.pagina.getPathRaiz(), this.pagina.getPathPaginas(), this.pagina.getIdPersona(), this.pagina.getIdAula(), true);
					// The checkbox works the opposite way to the stored flag. It is ticked when
					// messaging is disabled and submits "NO", which the save path maps to false.
					// When the box is not ticked, no parameter arrives and messaging stays
					// enabled.
					html+="<br/>"+TagsHTML.inputCheckbox("habilitarMsjInt", "", "NO","","","", "", !datos.isHabilitarMensajeriaInterna(), "", false, "Desactivar la mensajeria interna temporalmente para todo el campus.");
			html+="  </fieldset><br/>\n";	
						
			html+="  <fieldset>\n";
			html+="    <legend>Materiales, limites de almacenamiento</legend>\n";
			// Each limit must hold an amount and a unit separated by a space. For example, "50 X"
			// gives amount "50" at index 0 and unit "X" at index 1. A value with no space has no
			// index 1, so building the form fails into the catch below.
			String [] cant_unid_aula=datos.getLimiteArchivosAula().split(" ");
			String [] cant_unid_com=datos.getLimiteArchivosComision().split(" ");
			String [] cant_unid_pers=datos.getLimiteArchivosPersonal().split(" ");
					// The amount goes into a number input and the unit into a selector built by
					// todasUnidadesAlmacenamiento with the stored unit. Both sit in two equal
					// columns under one label.
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Por aula:", "espacioAula", 
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputNumber("espacioAula", "", String.valueOf(cant_unid_aula[0]), "1", "999", "", "", false, "", false,"")
									, UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAula", cant_unid_aula[1]))
							, true, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Por Comisi\u00f3n:", "espacioComision", 
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputNumber("espacioComision", "", String.valueOf(cant_unid_com[0]), "1", "999", "", "", false, "", false,"")
									, UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadComision", cant_unid_com[1]))
							, true, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Personal:", "espacioPersonal", 
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputNumber("espacioPersonal", "", String.valueOf(cant_unid_pers[0]), "1", "999", "", "", false, "", false,"")
									, UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadPersonal", cant_unid_pers[1]))
							, true, false, "");
			html+="  </fieldset><br/>\n";
			
			html+="  <fieldset>\n";
			html+="    <legend>Datos configurables dentro de funcionalidades</legend>\n";
			// These counts are shown as text inputs through String.valueOf. They are saved as the
			// trimmed strings that come back.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Accesos simultaneos de estudiantes en Evaluaciones:", "accesosSimultaneosEvaluacion" 
					 , TagsHTML.inputText("accesosSimultaneosEvaluacion", "", String.valueOf(datos.getAccesosSimultaneosEstudiantesEvaluacion()), "", "", "", false, "", false, false)
					, true, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Grabaciones simultaneas de Videoconferencias:", "accesosSimultaneosSalasDeGrabacion" 
					 , TagsHTML.inputText("accesosSimultaneosSalasDeGrabacion", "", String.valueOf(datos.getAccesosSimultaneosGrabacionesVideoconferencias()), "", "", "", false, "", false, false)
					, true, false, "");
			html+="  </fieldset><br/>\n";
				
			html+="  <fieldset>\n";
			html+="    <legend>Datos de versiones de programas</legend>\n";
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "CKEditor:", "versionCKEditor", 
							TagsHTML.inputText("versionCKEditor", "", datos.getVersionCkeditor(), "", "", "", false, "", false, false)
							, true, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tomcat:", "versionTomcat", 
							TagsHTML.inputText("versionTomcat", "", datos.getVersionTomcat(), "", "", "", false, "", false, false)
							, true, false, "");
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "MySql:", "versionMysql", 
							TagsHTML.inputText("versionMysql", "", datos.getVersionMysql(), "", "", "", false, "", false, false)
							, true, false, "");
			html+="  </fieldset><br/>\n";
						
			// This hidden field goes with the submit button's request.
			html+=TagsHTML.inputHidden("Accion", "", "Guardar");
			// The Volver button does not submit this form to its action. It calls realizaSubmit
			// with administracion.jsp and Accion2 set to the cancel action, so the typed values
			// are not saved.
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					/* BOTON CANCELAR */
					"<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion.jsp?"+
					"&"+ "Accion2" + 
					"="+ ACCIONES_A_REALIZAR.CANCELAR +
					"',this.form);\" value=\"Volver\">"
					/* BOTON GUARDAR EN EL FORMULARIO */
					,"<input name=\"guardarConfiguracion\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"guardarConfiguracion\" value=\"Guardar Configuraci\u00f3n\" />"
			);
			html+="</form>\n";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLAdministrarDatosGenerales");
		}
		return html;
	}
	/**
	 * Reads every field of the form above and hands them to the controller, returning the
	 * controller's result string. If any step fails, the error goes to Utils.generarExcepcion and
	 * the method returns an empty string, unless that handler ends the call first.
	 */
	public String guardarDatosGenerales(String accion) throws Exception
	{
		try
		{
			// Calling trim() on a parameter that was not posted throws, which sends the whole save
			// into the catch. Every trimmed field must therefore be present in the request.
			String nombreSist = this.pagina.getParameter("nombreSistema").trim();
			String siglaSist = this.pagina.getParameter("siglaSistema").trim();
			String versionSist= this.pagina.getParameter("versionSistema").trim();
			String maxConeccionesMysql= this.pagina.getParameter("maxConeccionesMysql").trim();
			String nuevoMinutosMaxInactiveInterval= this.pagina.getParameter("minutosMaxInactiveInterval").trim();
			String nombre = this.pagina.getParameter("nombreInstitucion").trim();
			String sigla=this.pagina.getParameter("siglaInstitucion").trim();
			String direccion=this.pagina.getParameter("direccionPostal").trim();
			String horarios=this.pagina.getParameter("horarioAtencion").trim();
			String ubicacion=this.pagina.getParameter("ubicacionOficina").trim();
			String telefono=this.pagina.getParameter("telefonoOficina").trim();
			// Not trimmed, so the editor's HTML is stored exactly as submitted. Its null check is
			// left to the controller.
			String saludoMail = this.pagina.getParameter("saludoMailGenerico");
			// Read without trim because only its presence and its exact value "NO" matter below.
			String valor = this.pagina.getParameter("habilitarMsjInt");
			String hostCorreo=this.pagina.getParameter("hostCorreo").trim();
			String usuarioCorreo=this.pagina.getParameter("usuarioCorreo").trim();
			String claveCorreo=this.pagina.getParameter("claveCorreo").trim();
			// An empty field keeps the stored password.
			if(claveCorreo.isEmpty()) claveCorreo=this.controlDatosGenerales.obtenerDatosGenerales().getClaveCorreo();
			String puerto=this.pagina.getParameter("puerto").trim();
			String cantidadCorreos=this.pagina.getParameter("cantidadCorreos");
			String mailContacto=this.pagina.getParameter("mailContacto").trim();
			String mailAlmacenamiento=this.pagina.getParameter("mailAlmacenamiento").trim();
			String mailCreacionAulas=this.pagina.getParameter("mailCreacionAulas").trim();
			String versionCKEditor=this.pagina.getParameter("versionCKEditor").trim();
			String versionTomcat=this.pagina.getParameter("versionTomcat").trim();
			String versionMysql=this.pagina.getParameter("versionMysql").trim();
			// The storage amounts and units are read untrimmed. They are joined with a single
			// space in the call below, which matches the split(" ") used when the form is built.
			String espacioAula=this.pagina.getParameter("espacioAula");
			String unidadAula=this.pagina.getParameter("unidadAula");
			String espacioComision=this.pagina.getParameter("espacioComision");
			String unidadComision=this.pagina.getParameter("unidadComision");
			String espacioPersonal=this.pagina.getParameter("espacioPersonal");
			String unidadPersonal=this.pagina.getParameter("unidadPersonal");
			String accesosSimultaneosEvaluaciones=this.pagina.getParameter("accesosSimultaneosEvaluacion").trim();
			String accesosSimultaneosGrabacionesVideoconferencias=this.pagina.getParameter("accesosSimultaneosSalasDeGrabacion").trim();
			String servidorVideoconferencias= this.pagina.getParameter("servidorVideoconferencias").trim();
			String habilitarExFin= this.pagina.getParameter("habilitarPDFExFin");
			boolean habilitaPDFExFin=false;
			// A null value means the box was unticked, and anything other than exactly "SI" also
			// leaves the flag false.
			if(habilitarExFin!=null && habilitarExFin.compareTo("SI")==0)
			{
				habilitaPDFExFin=true;
			}
			
			boolean habilitarMsj=true;
			// Messaging stays enabled unless the inverted checkbox sent "NO".
			if(valor!=null && valor.compareTo("NO")==0) habilitarMsj=false;
			
			/** SI CAMBIA EL INTERVALO SE ACTUALIZA EL MAX INTERVALO DE INACTIVIDAD DE LA SESSION */
			final int MINIMO_MIN_INTERVALO_INTERACTIVO=9;
            // The stored interval is read before the save, so the comparison is against the old
            // value. For example, with 20 stored and 30 posted, 30 differs and is above 9, so the
            // session gets 60*30 = 1800 seconds. With 5 posted, the session is left as it is, but
            // 5 is still passed to the save below. Posting a value that is not a number makes
            // parseInt throw, and nothing is saved.
            int minutosIntervaloDatosGenerales_enBD=this.controlDatosGenerales.getMinutosIntervalo();
            int nuevoValorMinutosIntervalo=Integer.parseInt(nuevoMinutosMaxInactiveInterval);
            // Only the session of the user making this request is changed here. The stored value
            // is what is passed to the controller.
            if(minutosIntervaloDatosGenerales_enBD!=nuevoValorMinutosIntervalo && nuevoValorMinutosIntervalo>MINIMO_MIN_INTERVALO_INTERACTIVO)
            {
                //este metodo esta en segundos
                this.pagina.getSession().setMaxInactiveInterval(60*nuevoValorMinutosIntervalo);
            }
			
			
			// The arguments are matched by position, so the order must follow the controller's
			// parameter list. Each storage limit is rebuilt as amount plus space plus unit, for
			// example "50 X", so the form can split it again later.
			return this.controlDatosGenerales.guardarDatosGenerales(nombreSist,siglaSist,versionSist,nombre,sigla,direccion,horarios,ubicacion,telefono,saludoMail,habilitarMsj
					        ,hostCorreo,usuarioCorreo, claveCorreo, puerto, cantidadCorreos,mailContacto,mailAlmacenamiento,mailCreacionAulas
							,versionCKEditor,versionTomcat,versionMysql,espacioAula+" "+unidadAula,espacioComision+" "+unidadComision
							,espacioPersonal+" "+unidadPersonal,maxConeccionesMysql,nuevoValorMinutosIntervalo,servidorVideoconferencias,habilitaPDFExFin
							,accesosSimultaneosEvaluaciones,accesosSimultaneosGrabacionesVideoconferencias);
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "guardarDatosGenerales");
			// An empty string tells the caller the save did not go through. It is returned only
			// when the error handler returns normally.
			return "";
		}
	}
	
}
