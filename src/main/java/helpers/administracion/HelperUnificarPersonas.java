/*
 * Builds the HTML fragments for a screen that merges several person accounts into one chosen
 * account. The entry form posts its fields to an AJAX URL whose ajaxAccion value,
 * ActualizarBusqueda, matches actualizarBusqueda. Its result rows carry
 * ActualizarListadoUsuariosUnificar, which matches actualizarListadoUsuariosUnificar; that method
 * embeds getHTMLActualizarListadoAulas, whose button carries SimularUnificacion, and a successful
 * simulation offers UnificarUsuarios. unificarUsuarios leaves the mail recipients, subject and
 * body in the session, and enviarMailUnificacion reads and then clears them, so it only has data
 * after a merge. Most methods catch their exceptions, hand them to Utils.generarExcepcion and
 * still return whatever HTML or text they have.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Curso;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;
import server.administracion.ControlAdministracion;
import server.administracion.ControlUnificarPersonas;
import server.secretaria.ControlActualizaciones;
import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperUnificarPersonas extends Helper 
{
	/**
	 * Built in the constructor from the inherited persistencia. It serves both the person search
	 * and the per-person classroom listing.
	 */
	ControlAdministracion  controlAdministracion = null;
	
	public HelperUnificarPersonas(Pagina pagina) 
	{
		super(pagina);
		this.controlAdministracion = new ControlAdministracion(persistencia);
	}
	
	/**
	 * Escapes text before it goes into the page. The ampersand is replaced first so the entities
	 * added afterwards are not escaped again, e.g. a<b&c becomes a&lt;b&amp;c. A null value goes
	 * through String.valueOf and becomes the literal text null.
	 */
	private static String escaparHtml(Object valor)
	{
		String texto = String.valueOf(valor);
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * Each field takes its value back from the request, with null turned into an empty string. A
	 * repeated visit therefore shows the last search terms, and the inputs never hold the text
	 * null.
	 */
	public String generarHTMLIngresaDatosParcialesdeUsuario() throws Exception 
	{
		String html = "";
		try{
			String apellido = pagina.getParameter("apellido");
			if (apellido==null) 
				apellido = "";
			String nombre = pagina.getParameter("nombres");
			if (nombre==null)
				nombre = "";
			String documento = pagina.getParameter("documento");
			if (documento==null)
				documento = "";
			String usuario = pagina.getParameter("nombre_usuario");
			if (usuario==null)
				usuario = "";
			html+="  <form action=\"\" method=\"post\" name=\"busquedaPersona\" id=\"busquedaPersona\">\n";
				html +="  <div align=\"center\"><label><strong>Ingrese datos de B&uacute;squeda <small>(No son obligatorios los cuatro campos)</small></strong></label></div>\n";
			html+="  <br>";
	        html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(
					TagsHTML.inputText("apellido", "",apellido, "", "",  "Apellido", false, "", false,false),
					TagsHTML.inputText("nombres", "",nombre, "", "",  "Nombre", false, "", false,false),
					TagsHTML.inputText("documento", "",documento, "", "",  "Documento", false, "", false,false),
					TagsHTML.inputText("nombre_usuario", "",usuario, "", "",  "Nombre de usuario", false, "", false,false)
					);
	        html+="  <br>";
	        
			// AJAX target for the search button. buscarUsuarios receives it together with this
			// form.
			String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+ "ajaxSubseccion"
					+ "=UnificarUsuarios&" + "ajaxAccion"+ "=ActualizarBusqueda";
	        // The Volver button posts to administracion.jsp with Accion2 set to CANCELAR. The
	        // REFRESH parameter carries the current time in milliseconds, so every generated URL
	        // is different.
	        html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\"realizaSubmit('" + pagina.getPathPaginas() + "administracion.jsp?" +
	        		"REFRESH" + "="+new Long((new Date()).getTime())+"&"+
	        		"Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form);\" value=\"Volver\">",
					"<input name=\"Accion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver datos de usuarios\" onclick=\"buscarUsuarios(this.form,'"+paginaAjax+"')\"/>"
	        		);
			html+=" </form>\n";
			// Empty placeholder with the same id as the wrapper div returned by
			// actualizarBusqueda.
			html+="<div id=\"tablaBusquedaUsuarios\"></div><br/>";
			
			// The ids formularioUnificarUsuarios, unificarPersona and tablaUnificarUsuarios also
			// appear in the markup built by actualizarListadoUsuariosUnificar, unificarUsuarios
			// and cancelarUnificacion.
			html+="<div id=\"formularioUnificarUsuarios\">";
			html+="  <form action=\"\" method=\"post\" name=\"unificarPersona\" id=\"unificarPersona\">\n";
			html+="    <div id=\"tablaUnificarUsuarios\"></div>";
			html+="  </form>\n";
			html+=" </div>\n";
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLIngresaDatosParcialesdeUsuario");
		}

		return html;
	}
	
	public  String actualizarBusqueda() throws Exception {
		String html = "";
		try{
			String apellidoPersona  = pagina.getParameter("apellido");
			String nombrePersona  = pagina.getParameter("nombres");
			String documentoPersona  = pagina.getParameter("documento");			
			String usuario  = pagina.getParameter("nombre_usuario");
			
			// Only apellido, nombres and documento are checked here. A request that carries
			// nothing but nombre_usuario still returns an empty string.
			if (apellidoPersona==null && nombrePersona==null && documentoPersona==null ) 
				return "";
			
			// Only apellido and nombres are uppercased. documento and nombre_usuario reach the
			// query exactly as typed.
			if(apellidoPersona!=null)
				apellidoPersona=apellidoPersona.toUpperCase();
			if(nombrePersona!=null)
				nombrePersona=nombrePersona.toUpperCase();			
			Vector datosUsuarios = null;
			// On a commission page the search is limited to the current commission; on any other
			// page it is limited to the current classroom.
			if( pagina instanceof PaginaComision )
				datosUsuarios= controlAdministracion.getDatosParcialesUsuariosComision(pagina.getIdComision(), apellidoPersona,nombrePersona,documentoPersona,usuario);			
			else
				datosUsuarios= controlAdministracion.getDatosParcialesUsuariosAula(pagina.getIdAula(), apellidoPersona,nombrePersona,documentoPersona,usuario);
			html+="<div id=\"tablaBusquedaUsuarios\">";
			html+="<fieldset><legend>Datos de usuarios</legend>\n";
			// The count shown is the size of the returned vector. Each element is cast to Persona
			// in the loop below.
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Se encontraron "+ datosUsuarios.size() +" personas.");
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablausuarios", false, false, false, new String[] {}, 0, "", false, true, false, pagina.getPathRaiz(),false, false, false, false, false, false, false, "", false, "", false, "");
			html+="  <table id=\"tablausuarios\"  class='"+ ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
			html+="   <thead>\n";
			html+="    <tr>\n";
			html+="     <th>Apellido</th>\n";
			html+="     <th style=\"text-align: center;\">Nombre</th>\n";
			html+="     <th style=\"text-align: center;\">Documento</th>\n";
			html+="     <th style=\"text-align: center;\">Usuario</th>\n";
			html+="     <th style=\"text-align: center;\">Email</th>\n";
			html+="     <th style=\"text-align: center;\">Creada desde</th>\n";
			html+="     <th style=\"text-align: center;\">Fecha creción</th>\n";
			html+="     <th style=\"text-align: center;\">Unificar</th>\n";
			html+="    </tr>\n";			
			html+="   </thead>\n";
			html+="   <tbody>\n";

			Enumeration enumeration = datosUsuarios.elements();
			
			String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+ "ajaxSubseccion"
					+ "=UnificarUsuarios&" + "ajaxAccion"+ "=ActualizarListadoUsuariosUnificar";
			while(enumeration.hasMoreElements())
			{
				Persona persona=(Persona)enumeration.nextElement();
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="      <td>" + escaparHtml(persona.getApellido()) + "</td>\n";
				html+="      <td align=\"center\"> " + escaparHtml(persona.getNombre()) + "</td>\n";
				html+="      <td align=\"center\"> " + escaparHtml(persona.getNumeroDoc()) + "</td>\n";
				html+="      <td align=\"center\"> " + escaparHtml(persona.getLogin()) + "</td>\n";				
				html+="      <td align=\"center\"> " + escaparHtml(persona.getEmail()) + "</td>\n";
				html+="      <td align=\"center\"> " + escaparHtml(persona.getCreadaDesde()) + "</td>\n";
				// The date passes through Utils.getStrSqlDate rather than escaparHtml.
				html+="      <td align=\"center\"> " + Utils.getStrSqlDate(persona.getFechaIngreso()) + "</td>\n";
				
				// Hidden field named AP_NOM_ followed by the person id, e.g. AP_NOM_42. That is
				// the same id the Agregar button passes to mensajeConfirmacionAgregar, so the
				// script can find the display name from the id.
				html += TagsHTML.inputHidden("AP_NOM_" + persona.getId(), "", persona.getNombreYApellido());
				
				html+="      <td align=\"center\"> <input class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' type=\"button\" onclick=\"mensajeConfirmacionAgregar('" +paginaAjax+"',"+persona.getId()+");\" value=\"Agregar\"/>" +"\n";
				html+="    </tr>\n";
			}
			html+="             <tbody>\n";
			html+="    </table></fieldset>\n";
			html+="    </div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "actualizarBusqueda");
		}
		return html;
	}

	public String actualizarListadoUsuariosUnificar() throws Exception {
		String html = "";
		try{
			// Multi-valued parameter holding the ids of every person added so far. With zero ids
			// only the empty tablaUnificarUsuarios wrapper is returned.
			String idsPersonas[] = pagina.getParameterValues("IdsPersonasUnificar");
			ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
			html+="<div id=\"tablaUnificarUsuarios\">";
			if(idsPersonas.length>0)
			{
				html+="<fieldset>\n";
				html+=" <legend>Datos de usuarios a unificar</legend>\n";
				html+= jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaunificar", true, 1,true,pagina.getPathRaiz());
				html+="  <table id=\"tablaunificar\"  class='"+ ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
				html+="   <thead>\n";
				html+="    <tr>\n";				
				html+="     <th style=\"text-align: center;\">Repr.</th>\n";
				html+="     <th style=\"text-align: center;\">Apellido</th>\n";
				html+="     <th style=\"text-align: center;\">Nombre</th>\n";
				html+="     <th style=\"text-align: center;\">Documento</th>\n";
				html+="     <th style=\"text-align: center;\">Usuario</th>\n";
				html+="     <th style=\"text-align: center;\">Email</th>\n";
				html+="     <th style=\"text-align: center;\">Creada desde</th>\n";
				html+="     <th style=\"text-align: center;\">Fecha creción</th>\n";
				html+="     <th style=\"text-align: center;\">&Uacute;ltimo acceso</th>\n";
				html+="    </tr>\n";			
				html+="   </thead>\n";
				html+="   <tbody>\n";
				for(int j=0;j<idsPersonas.length;j++)
				{
					// Each id is parsed with new Long. A non-numeric value throws, which ends in
					// the catch block with the partial HTML.
					Long idPers=new Long(idsPersonas[j]);
					Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
					html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					// Radio group personaUnificarEn, one per person. Its checked value is read by
					// simularUnificacion and unificarUsuarios as the account that survives the
					// merge.
					html+="      <td><input name=\"personaUnificarEn\" type=\"radio\" class=\"CargaImput\" id=\"personaUnificarEn\" value=\""+ persona.getId() + "\" /></td>\n";
					html+="      <td>" + escaparHtml(persona.getApellido()) + "</td>\n";
					html+="      <td> " + escaparHtml(persona.getNombre()) + "</td>\n";
					html+="      <td align=\"center\"> " + escaparHtml(persona.getNumeroDoc()) + "</td>\n";
					html+="      <td> " + escaparHtml(persona.getLogin()) + "</td>\n";		
					html+="      <td> " + escaparHtml(persona.getEmail()) + "</td>\n";
					html+="      <td align=\"center\"> " + escaparHtml(persona.getCreadaDesde()) + "</td>\n";
					html+="      <td align=\"center\"> " + Utils.getStrSqlDate(persona.getFechaIngreso()) + "</td>\n";
					// The last-access column for the person as a whole comes from
					// ControlActualizaciones. The classroom table below uses
					// obtenerUltimoAccesoAula per classroom instead.
					Timestamp fechaUltAcceso = controlActualizaciones.getFechaUltimoAccesoPersona(persona.getId());
					html+="      <td align=\"center\"> " + Utils.getStrSqlDate(fechaUltAcceso) + "</td>\n";
									
					html+="    </tr>\n";
				}
				html+="             <tbody>\n";
				html+="    </table><br/>\n";
				
				String  paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+ "ajaxSubseccion"
						+ "=UnificarUsuarios&" + "ajaxAccion"+ "=CancelarUnificacionUsuarios";
				html+="    <div style=\"align:right\"><input class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"'  type=\"button\" onclick=\"cancelarUnificacion('" +paginaAjax+"');\" value=\"Cancelar Unificación\"/></div><br/><br/>\n";
				// The classroom table also decides whether the simulation button or a warning is
				// shown.
				html += getHTMLActualizarListadoAulas(idsPersonas);
				html+="</fieldset>\n";
			}
			html+="    </div>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "actualizarListadoUsuariosUnificar");
		}
		return html;
	}
	
	public String getHTMLActualizarListadoAulas(String[] idsPersonas) throws Exception 
	{
		String html = "";
		try{
			boolean enMismaAula = false;
			Vector todosLosCursos = new Vector();
			html+="    <div id=\"tablaAulasUsuarios\">";	
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulasusrunificar", false, false, false, new String[] {}, 0, "", true, true, false, pagina.getPathRaiz(),false, false, false, false, false, false, false, "", false, "", false, "");
			html+="  <table id=\"tablaaulasusrunificar\"  class='"+ ESTILOS_CSS.TABLAS+"'  width='100%' >\n";
			html+="   <thead>\n";
			html+="    <tr>\n";
			html+="     <th style=\"text-align: center;\">Apellido y Nombre</th>\n";
			html+="     <th style=\"text-align: center;\">Aula</th>\n";
			html+="     <th style=\"text-align: center;\">Estado</th>\n";
			html+="     <th style=\"text-align: center;\">&Uacute;ltimo acceso</th>\n";
			html+="     <th style=\"text-align: center;\">Eliminar</th>\n";
			html+="    </tr>\n";			
			html+="   </thead>\n";
			html+="   <tbody>\n";
			// Base URL for the per-row delete icon. The person and course ids are appended to it
			// inside the loop.
			String paginaAjax= pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+ "ajaxSubseccion"
					+ "=UnificarUsuarios&" + "ajaxAccion"+ "=ActualizarTablaAulasUsuarios";
			for(int j=0;j<idsPersonas.length;j++)
			{
				Long idPers=new Long(idsPersonas[j]);
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
				Vector cursos = controlAdministracion.getTodasAulasDePersona(persona.getId());
				for(int i=0; i<cursos.size();i++)
				{
					Curso curso=(Curso)cursos.elementAt(i);
					// Linear scan over the courses collected so far, comparing ids with equals.
					for(int k=0; k<todosLosCursos.size() && !enMismaAula;k++)
					{
						Curso cursoAgr=(Curso)todosLosCursos.elementAt(k);
						if(curso.getId().equals(cursoAgr.getId()))
							enMismaAula=true;
					}
					if(!enMismaAula)
						todosLosCursos.add(curso);
					String tipoAula="";
					// For a course inside a composite classroom, that classroom's name is
					// appended, e.g. Curso A - Aula X.
					if (curso.getAulaCompuesta()!=null)
						tipoAula = " - " + curso.getAulaCompuesta().getNombre();
					html+="  <tr  class='"+ ESTILOS_CSS.FILA_TABLA_DEFECTO +"'  >\n";
					html+="      <td>" + escaparHtml(persona.getNombreYApellido()) + "</td>\n";
					html+="      <td> " + curso.getNombre() + tipoAula + "</td>\n";
					String estadoAula = curso.getEstadoAula().getDescripcion();
					// A finished classroom is shown as Historial followed by the year of its
					// creation date. With no creation date it shows Historial with nothing after
					// it.
					if (estadoAula.compareTo(ESTADO_AULAS.FINALIZADO)==0)
					{
						String aulaAnio = "";
						if (curso.getFechaCreacion() != null)
							aulaAnio = String.valueOf( Utils.anio(curso.getFechaCreacion()));
						estadoAula = "Historial " + aulaAnio;
					}
					html+="      <td> " + estadoAula + "</td>\n";
					html+="      <td align=\"center\"> " + obtenerUltimoAccesoAula(persona.getId(),curso.getId()) + "</td>\n";
					
					// Adds idPersona and the course id parameter, which eliminarPersonaDelAula
					// reads back.
					String paginaAjaxElim= paginaAjax+"&"+ "idPersona" + "=" +persona.getId() + "&"+PARAMETROS_PAGINAS.ID_CURSO + "=" +curso.getId();
					// Hidden field named personId_courseId, e.g. 42_7, holding a readable
					// description of the person and classroom. The delete icon passes that name to
					// eliminarAulaUsuarioUnificar.
					String nombrePersAula = ""+persona.getId()+"_"+curso.getId();
					html += TagsHTML.inputHidden(nombrePersAula, "","persona "+persona.getNombreYApellido()+" del aula "+curso.getNombre());
					html += "<td><center>"+ TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarAulaUsuarioUnificar('"+ paginaAjaxElim+ "','"+nombrePersAula+"')","Eliminar del Aula","")+"</center></td>";
					html+="    </tr>\n";
				}
			}
			
			html+="             <tbody>\n";
			html+="    </table><br/><br/>\n";
			// The simulation button appears only when no classroom is shared and more than one id
			// was given. A shared classroom or a single id each produce a warning instead.
			if(!enMismaAula)
			{
				if(idsPersonas.length>1)
				{
					String paginaAjaxSim= pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+
												"ajaxSubseccion"+"=UnificarUsuarios&"+
												"ajaxAccion"+"=SimularUnificacion";
					html+="<div id=\"simulacion\">";
					html+="    <center><input class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"'  type=\"button\" onclick=\"mensajeSimulacionUnificar('" +paginaAjaxSim+"');\" value=\"Simular Unificación\"/></center>\n";
					html+="    </div>\n";
					// Progress dialog, hidden at first, with an empty message paragraph and a
					// loading spinner.
					html+="<div id=\"progreso\" style=\"display:none\" title=\"Progreso\">";
					html+="  <center><p id=\"msjProgreso\"></p></center>";
					html+=TagsHTML.loadingGrande();
					html+="</div>";
				}else
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "No es posible efectuar la unificación, debe seleccionar más de un usuario");
			}else
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "No es posible efectuar la unificación, verifique las aulas de los usuarios"); 

			html+="    </div>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLActualizarListadoAulas");
		}
		return html;
	}
	
	/**
	 * Returns the formatted latest access of one person in one classroom. The first Participante
	 * with a non-null access date sets the starting value, and access dates of later Participante
	 * rows are ignored. Any ParticipanteComision date later than the current value replaces it.
	 * Example: participant day 10 with commission days 5 and 20 gives day 20. It returns an empty
	 * string on error.
	 */
	private String obtenerUltimoAccesoAula(Long idPers, Long idCurso) throws Exception {
		try {
			Timestamp fechaUltAcceso = null;
			// The filter is built by concatenating the two ids into the query expression.
			Vector parts = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + idCurso + " && persona.id=="+ idPers);
			for (int i=0; i<parts.size(); i++ ) {
				Participante part = (Participante)parts.elementAt(i);
				if (part.getFechaUltimoAcceso()!=null && fechaUltAcceso == null)
					fechaUltAcceso = part.getFechaUltimoAcceso();
				// Commission memberships are looked up separately for each participant row.
				Vector partsCom = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "participante.id=="+ part.getId());
				for (int j=0; j<partsCom.size(); j++) {
					ParticipanteComision partCom = (ParticipanteComision)partsCom.elementAt(j);
					if(partCom.getFechaUltimoAcceso()!=null){
						if(fechaUltAcceso == null)
							fechaUltAcceso = partCom.getFechaUltimoAcceso();
						else if(fechaUltAcceso.before(partCom.getFechaUltimoAcceso()))
							fechaUltAcceso = partCom.getFechaUltimoAcceso();
					}
				}
			}
			return Utils.getStrSqlDate(fechaUltAcceso);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerUltimoAccesoAula");
			return "";
		}
	}
	
	/**
	 * Performs the real merge. The representative id comes from personaUnificarEn, and every other
	 * id in IdsPersonasUnificar goes into idsOtrasPersonas. The mail body lists first the merged
	 * accounts and then the account that keeps them. The method then stores recipients, subject
	 * and body in the session for enviarMailUnificacion.
	 */
	public  String unificarUsuarios() throws Exception {
		String html="";
		try {
			String idsPersonas[] = pagina.getParameterValues("IdsPersonasUnificar");
			String unificarEn= pagina.getParameter("personaUnificarEn");
			String mails="";
			String cuerpo = "Se ha efectuado la unificación de las cuentas de usuario con los siguientes datos:\n\n";
			String cuerpo2 = "\nEn la cuenta: \n\n";
			String asunto = "Unificación de cuentas de usuario";			
			ControlUnificarPersonas control = new ControlUnificarPersonas(persistencia);
			Vector idsOtrasPersonas =  new Vector ();
			for(int i=0;i<idsPersonas.length;i++)
			{
				String idPers=idsPersonas[i];
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long (idPers));				
				String mail = EnviarMailGmail.obtenerMailPersona(persona);
				// Persons without a mail address contribute no recipient but still appear in the
				// body.
				if(mail.compareTo("")!=0)
					mails+=mail + ",";
				// The comparison is between the raw parameter strings, so the representative is
				// recognised only when its text matches exactly.
				if(idPers.compareTo(unificarEn)!=0){
					idsOtrasPersonas.add(idPers);
					cuerpo+=(persona.getNombreYApellido()+ " DNI: " + persona.getNumeroDoc() + " Nombre de usuario: " + persona.getLogin() +"\n");
				}else{
					cuerpo2+=(persona.getNombreYApellido()+ " DNI: " + persona.getNumeroDoc() + " Nombre de usuario: " + persona.getLogin() +"\n");
				}
			}
			// Drops the trailing comma, e.g. a,b, becomes a,b.
			if(mails.length()>0)
				mails=mails.substring(0,mails.length()-1);
			// The text returned by the merge is shown in an info alert whatever it says.
			String respuesta = control.unificarPersonas(new Long(unificarEn), idsOtrasPersonas);
			String mensaje = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", respuesta);
			html+="<div id=\"formularioUnificarUsuarios\">";
			html+="  <form action=\"\" method=\"post\" name=\"unificarPersona\" id=\"unificarPersona\">\n";
			html+="    <div id=\"tablaUnificarUsuarios\">"+mensaje+"</div>";
			html+="  </form>\n";
			html+=" </div>\n";
			// Merged accounts come first, then the surviving account, because cuerpo2 begins with
			// its own heading.
			cuerpo+=cuerpo2;
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,asunto);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAILS_PERSONAS,mails);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "unificarUsuarios");
		}
		return html;
	}
	
	/**
	 * Sends the mail prepared by unificarUsuarios. The first argument is true when the recipient
	 * list has no comma, that is, when there is a single address.
	 */
	public String enviarMailUnificacion() throws Exception 
	{
		try {
			String retorno=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
			String mails=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAILS_PERSONAS);
			String asuntoMail=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO);
			String cuerpoMail=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
			EnviarMailGmail enviarMailGmail=new EnviarMailGmail();
			// If the session attributes are missing, mails is null and indexOf throws, so the
			// method returns TEXTOS.ERROR_ENVIO_MAIL.
			enviarMailGmail.enviandoMail(mails.indexOf(",")==-1, mails, asuntoMail, cuerpoMail,"","");
			// The attributes are cleared only after a successful send. A second call then finds
			// them null and returns the error text.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAILS_PERSONAS,null);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,null);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,null);
			return retorno;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "enviarMailUnificacion");
			return TEXTOS.ERROR_ENVIO_MAIL;
		}
	}
	
	/**
	 * Splits the ids exactly as unificarUsuarios does and calls the same unificarPersonas. The
	 * returned text decides what is shown: the success constant brings a confirmation message and
	 * the Unificar button, and any other text becomes a warning that includes it.
	 */
	public  String simularUnificacion() throws Exception {
		String html="";
		try {
			String idsPersonas[] = pagina.getParameterValues("IdsPersonasUnificar");
			String unificarEn= pagina.getParameter("personaUnificarEn");	
			ControlUnificarPersonas control = new ControlUnificarPersonas(persistencia);
			Vector idsOtrasPersonas =  new Vector ();
			for(int i=0;i<idsPersonas.length;i++)
			{
				String idPers=idsPersonas[i];
				if(idPers.compareTo(unificarEn)!=0)
					idsOtrasPersonas.add(idPers);
			}
			String respuesta = control.unificarPersonas(new Long(unificarEn), idsOtrasPersonas);
			String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ "ajaxInvocadoPor" + "=SecretariaCampus&"+ "ajaxSubseccion"
					+ "=UnificarUsuarios&" + "ajaxAccion"+ "=UnificarUsuarios";
			html+="<div id=\"simulacion\">";
			// Exact match against TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA. Any other wording counts
			// as a failure.
			if(respuesta.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0){
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Los datos para efectuar la unificación son correctos")+"<br/>\n";
				html+="    <center><input  class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' type=\"button\" onclick=\"mensajeConfirmacionUnificar('" +paginaAjax+"');\" value=\"Unificar\"/></center>\n";
			}
			else
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Imposible efectuar la unificación "+respuesta);
			html+="</div>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "simularUnificacion");
		}
		return html;
	}
		
	/**
	 * Removes one person from one classroom. For each matching Participante, every
	 * ParticipanteComision row found by participante.id is deleted first, and then the participant
	 * itself. The ids of the deleted participants go to quitandoTiposDeUsuariosAula, whose
	 * returned text is shown in a success alert.
	 */
	public String eliminarPersonaDelAula() throws Exception {
		try {
			String idPers = pagina.getParameter("idPersona");
			String idCurso = pagina.getParameter(PARAMETROS_PAGINAS.ID_CURSO);
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);			
			Vector participantesPersCurso=null;
			participantesPersCurso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + new Long(idCurso) + " && persona.id=="+ new Long(idPers));
			// The array has one slot per participant row found, and it is filled in the same order
			// as the loop.
			String participantesEliminados[] = new String[participantesPersCurso.size()];
			ControlActividades controlActividades = new ControlActividades(persistencia);
			for (int i=0; i<participantesPersCurso.size(); i++) {
				Participante part = (Participante)participantesPersCurso.elementAt(i);
				participantesEliminados[i] = part.getId().toString();
				Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "participante.id=="+ part.getId());
				for (int j=0; j<partComs.size(); j++) {
					ParticipanteComision participanteComision = (ParticipanteComision)partComs.elementAt(j);					
					//Elimina las notas del participante de la comision antes de borrarlo
					controlActividades.eliminandoNotaDeParticipantesQUeCambianDeComision(participanteComision);		
					persistencia.deletePersistente(participanteComision);
				}
				persistencia.deletePersistente(part);
			}
			return  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", 
					controlCrearAula1.quitandoTiposDeUsuariosAula(participantesEliminados)) + "<br/>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarPersonaDelAula");
			return "";
		}
	}
	
	/**
	 * Returns the same empty form container that generarHTMLIngresaDatosParcialesdeUsuario
	 * renders, with the same ids, so the list of persons to merge is emptied.
	 */
	public  String cancelarUnificacion() {
		String  html="";		
			html+="<div id=\"formularioUnificarUsuarios\">";
			html+="  <form action=\"\" method=\"post\" name=\"unificarPersona\" id=\"unificarPersona\">\n";
			html+="    <div id=\"tablaUnificarUsuarios\"></div>";
			html+="  </form>\n";
			html+=" </div>\n";
		return html;
	}
}
