package helpers.calendario;
import cliente.pagina.contenido.comunicacion.ContenidoActualizarCalendario;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.login.ControlLogin;
import server.organizacion.ControlOrganizacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

/**
 * Clase para generar el calendario
 * tipo de eventos filtrados.
 */

public class HelperCalendario extends Helper {
	/**
	 * Método que genera el select con el alcance de un evento
	 * (personal, organizaciones, aulas, comisiones y grupos).
	 * @param invoca
	 * @param comparar
	 * @param multiple
	 */
	public String getHTMLSelectAlcanceEvento(String invoca, String comparar, boolean multiple) throws Exception {
		String html = "";
		try {
			int indiceAulaActual = 0;
			int indiceSelect = 0;
			String multipleSelect = "";
			if (multiple)
				multipleSelect = "multiple=\"multiple\" style=\"display: none;\" ";

			html += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_EVENTO.PERSONALES,
					"Personal",
					compararSeleccionAlcance(invoca, comparar, TIPO_EVENTO.PERSONALES, null));

			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
			Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
  
			for (int i = 0; i < organizaciones.size(); i++){
				Organizacion org = (Organizacion) organizaciones.elementAt(i);
				Long idOrg = org.getId();
				Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
				String nombreOrg = aulaOrg.getNombre();
				if (nombreOrg.compareTo(TIPO_AULAS.CAMPUS) == 0)
					nombreOrg = "Area Central";
				if(mostrarFac(aulaOrg.getId())){
					boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Org-"+aulaOrg.getId(), aulaOrg.getCalendario()); 
					boolean tengoPermiso = HabilitarAula(aulaOrg.getId()); 
					if(tengoPermiso){
						indiceSelect++;
						if(seleccionar){
			 				indiceAulaActual = indiceSelect;
						}
					}
					if(multiple){
						html += UtilsGenerarHtml.genererarHtmlOpcionSelectMultiOrgHabilitada(tengoPermiso,
							"Org-"+aulaOrg.getId(),								
							nombreOrg,
							seleccionar);	
					}
					else{
						html += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(tengoPermiso,
							"Org-"+aulaOrg.getId(),								
							nombreOrg,
							seleccionar);
					}
				}				

				Vector aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
  			
  				for (int j = 0; j < aulasFac.size(); j++){
  					Aula aulaFac = (Aula) aulasFac.elementAt(j);
  					ControlAula controlAula = new ControlAula(persistencia);
  					Vector comisiones = controlAula.getComisionesPersona(aulaFac.getId(),pagina.getIdPersona());

  					if (comisiones.size() != 1){
  						String nombreA = "&nbsp;&nbsp;&nbsp;&nbsp;"+aulaFac.getNombre();
  						if(mostrarAula(aulaFac.getId())){
  							boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Aula-"+aulaFac.getId(), aulaFac.getCalendario());
  							boolean tengoPermiso = HabilitarAula(aulaFac.getId());
  							if(tengoPermiso){
  								indiceSelect++;
  								if(seleccionar) {
									indiceAulaActual = indiceSelect;
  								}
  							}
  							if(multiple){
	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelectMultiHabilitada(tengoPermiso,	
  										"Aula-"+aulaFac.getId(),
	  	  								nombreA,
	  	  								seleccionar);
  							}
  							else{
  	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(tengoPermiso,	
  										"Aula-"+aulaFac.getId(),
	  	  								nombreA,
	  	  								seleccionar);
  							}
  						}

  						for(int k=0;k<comisiones.size();k++){
  							Comision com = (Comision) comisiones.elementAt(k);
  							String nombreCom = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+com.getNombre();
   							if(mostrarComDelAula(com.getId())){
   								indiceSelect++;
  								boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Com-"+com.getId(), com.getCalendario()); 
  								if(seleccionar){
 									indiceAulaActual = indiceSelect; 
  								} 
   	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"Com-"+com.getId(),								
   	  														nombreCom,
   	  														seleccionar);
  							}
   						}
  					}

  					if (comisiones.size() == 1){
  						Comision com = (Comision) comisiones.elementAt(0);

  						String nombreCU = "&nbsp;&nbsp;&nbsp;&nbsp;"+aulaFac.getNombre();

  						if(mostrarComDelAula(com.getId())){
  							indiceSelect++;
  							boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"ComUnica-"+com.getId(), com.getCalendario());
  	  						if(seleccionar){
  								indiceAulaActual = indiceSelect;
  		  					} 
  							html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"ComUnica-"+com.getId(),
  	  												nombreCU,
  	  												seleccionar);
  						}
  					}

  					Vector grupos = controlGrupo.getGruposDelAula(aulaFac.getId(), false);

  					for(int g=0;g<grupos.size();g++){
  						Grupo gr = (Grupo) grupos.elementAt(g);
   						String nombreG = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+gr.getNombre();
   						if(mostrarGrupoDelAula(gr.getId(),aulaFac.getId())){
   							indiceSelect++;
   	  						boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Grupo-"+gr.getId(), gr.getCalendario());
   							if(seleccionar){
   								indiceAulaActual = indiceSelect;
   	  						} 
   	  						html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"Grupo-"+gr.getId(),								
   	  													nombreG,
   	  													seleccionar);
   						}
  					}
  				}
			}
			if (multiple)
				html=TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.DATOS_AULA, "", "","","","", true, "", false, html);
			else
				html=TagsHTML.inputSelect(PARAMETROS_PAGINAS.DATOS_AULA, "", "","","","", true, "", false, html);
			html+= TagsHTML.inputHidden("IndiceAulaActual", "", String.valueOf(indiceAulaActual));

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLSelectAlcanceEvento");
		}
		return html;
	}

	
	private boolean mostrarGrupoDelAula(Long idGrupo,Long idAula)throws Exception{

		boolean permiso = false;

 		try{
			//Verificar si el usuario es Alumno, entonces no podra crear eventos en grupos.
			boolean ES_ALUMNO = true;		
			ControlAula controlAula = new ControlAula(persistencia);
			Participante participante = controlAula.getParticipante(idAula, pagina.getIdPersona());
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
				ES_ALUMNO = false;
			
			if (!ES_ALUMNO) {
				String permEscrG = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(
								RECURSOS.CALENDARIO,idGrupo);
				if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
						permiso	= true;
				}
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarGrupoDelAula");
		}
		return permiso;
	}

	private boolean mostrarComDelAula(Long idCom) throws Exception {
		boolean permiso = false;
		try{
			ControlLogin ctrl = new ControlLogin(persistencia);
			String permEscrG = ctrl.obtenerPermisosUsuarioComisionRecurso(idCom,pagina.getIdPersona(),
													RECURSOS.CALENDARIO);
			if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					permiso	=true;
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java","mostrarComDelAula");
		}
		return permiso;
	}

	private boolean mostrarAula(Long idAula)throws Exception{
		boolean mostrarAula = false;
		try{
		
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisiones = controlAula.getComisionesPersona(idAula,pagina.getIdPersona());
			for(int k=0;k<comisiones.size();k++){
				Comision com = (Comision) comisiones.elementAt(k);
				mostrarAula |= mostrarComDelAula(com.getId());
			}
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			Vector grupos = controlGrupo.getGruposDelAula(idAula, false);
			for(int g=0;g<grupos.size();g++){
				Grupo gr = (Grupo) grupos.elementAt(g);
				mostrarAula |= mostrarGrupoDelAula(gr.getId(),idAula);
			}		
			
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarAula");
		}
		return mostrarAula;
	}

	private boolean HabilitarAula(Long idAula)throws Exception{

		boolean permiso = false;
 		try{
			ControlLogin ctrl = new ControlLogin(persistencia);
			String permEscrG = ctrl.obtenerPermisosUsuarioAulaRecurso(idAula,pagina.getIdPersona(),
													RECURSOS.CALENDARIO);
			if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					permiso	=true;
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java","HabilitarAula");
		}
		return permiso;
	}
	
	private boolean mostrarFac(Long idOrg) throws Exception {
		boolean mostrarFac = false;
		try{
			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
			
			Vector aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
			for(int k=0;k<aulasFac.size();k++){
				Aula a = (Aula) aulasFac.elementAt(k);
				mostrarFac |= mostrarAula(a.getId());
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarFac");
		}
		return mostrarFac;
	}
	
	/**
	 * Función para  obtener el diálogo del evento rapido
	 */

	public String getHTMLDivAgregarEventoRapido() throws Exception {
		String html = "";
		String htmlContenido = "";
		try {
			ContenidoActualizarCalendario contenidoActCalendario = new ContenidoActualizarCalendario(pagina);
			String paginaDondeIr = contenidoActCalendario.getPathNombrePagina()
					+ "&" + "Accion" + "="
					+  ACCIONES_A_REALIZAR.AGREGAR;
			

			htmlContenido += "<form name=\"modalDatosEvento\" id=\"modalDatosEvento\""
					+ " enctype=\"multipart/form-data\" method=\"post\" action=\"\" >\n";

			Timestamp horaInicial = new Timestamp(0, 0, 0, 0, 0, 0, 0);
			Timestamp horaFinal = new Timestamp(0, 0, 0, 23, 59, 0, 0);

			htmlContenido += jQueryUIPlugins.getHTMLScriptHora("horaInicio",
					horaInicial, false);
			htmlContenido += jQueryUIPlugins.getHTMLScriptHora("horaFin",
					horaFinal, false);

			String opcionesHr = ""; 
			for (int i = 0; i < 24; i++) {
				String nro = new Integer(i).toString();
				if (nro.length() == 1)
					nro = "0" + nro;
				opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect(nro
						+ ":00", nro + ":00", false);
				opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect(nro
						+ ":30", nro + ":30", false);
			}

			opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect("23:59",
					"23:59", true);
			 
			htmlContenido += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
											"", "", "Fecha Inicio:",
											PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, 
											TagsHTML.inputText(
											 PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, 
											 "", "","", "", "", false,
											"display:inline-block;width:75%", false,
											true), false, false, ""),
							UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
											"", "Hora", "horaInicio", 
											TagsHTML.inputTextFecha("horaInicio", 
											"",Utils.getHoraTimestamp(horaInicial), 
											true, false, false), false,false, ""));

			htmlContenido += "<input type=\"hidden\" value=\"verdadero\" name=\"plazoEvento\" />";
			
			htmlContenido += jQueryUIPlugins.getHTMLScriptFecha(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO, null, null);

			htmlContenido += UtilsGetHtmlResponsivo
					.getHTMLDosColumnasIguales(
							UtilsGetHtmlResponsivo
									.getHTMLElementoForm(
											false,
											"",
											"",
											"Fecha Finalizaci&oacute;n:",
											PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
											TagsHTML.inputText(
													PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
													"","", "", "", "", false,
													"display:inline-block;width:75%",
													false, false), false, false, ""),
							UtilsGetHtmlResponsivo
									.getHTMLElementoForm(
											false,
											"",
											"",
											"Hora",
											"horaFin",
											TagsHTML.inputTextFecha(
													"horaFin",
													"",
													Utils.getHoraTimestamp(horaFinal),
													true, false, false), false,
													false, ""));

			htmlContenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
							 "",
							 "",
							 "Alcance","",
							 getHTMLSelectAlcanceEvento
							 ("Agregar","", false), false, false, "");


			 htmlContenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
							 "", "",
							 "T&iacute;tulo:","TituloTexto",
							 TagsHTML.inputText("TituloTexto",
							 "","","", "", "", true, "", false, false), false,
							 false, "");

			htmlContenido += "<b><label>Mensaje: </label></b><textarea name=\"ContenidoTexto\" id=\"ContenidoTexto\"  rows=\"2\"  value=\"\" class=\"form-control\"  ></textarea><br/>";

			htmlContenido += "<center><input type='button' align='center' onclick=\"crearEventoRapido('"
							+ paginaDondeIr
							+ "')"
							+ "\""
							+ "\tname='detalleAct' id='detalleAct' value='Agregar'"
							+ " class='"
							+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
							+ "' /></center>";

			htmlContenido += "</form>";

			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("ventanaModalDatosAgregarEvento", 70,"Datos del Evento", htmlContenido);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLDivAgregarEventoRapido");
		}

		return html;
	}

	public boolean hayGruposActivos(Long idAula) throws Exception {
		try{
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
  			Vector grupos = controlGrupo.getGruposDelAula(idAula, false);
			if(grupos.size()>0)
				return true;
			return false;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "hayGruposActivos");
			return false;
		}
	}

}
