/*
 * Builds the HTML for the deleted-groups tab as one concatenated string: the tab strip, a form
 * with a summary button, and a scripted table of every group in ESTADO_GRUPOS.ELIMINADO, or an
 * info alert when there are none. The inherited intercomision flag decides three things: whether
 * groups are read for the whole aula or for the current comision, which scope label is shown, and
 * which folder the per-group links point to. Each row is filled from ControlGrupo and
 * ControlParticipanteGrupo, both built on the inherited persistencia. The table script gets three
 * restore buttons, and each one redirects to grupo_confirma_operacion.jsp with its own Accion
 * value.
 */
package helpers.grupo.recurso.estado;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_GRUPOS;

import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.ParticipanteComision;

import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperRecursoGrupoEliminado extends HelperRecursoGrupoActual {

	public HelperRecursoGrupoEliminado(Pagina pagina) {
		super(pagina);
	}

	/**
	 * Devuelve el HTML correspondiente a la pestaña de grupos eliminados.
	 */
	public String getHTMLGrupos() throws Exception {
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Vector grupos;
		String parametros, parametrosFunc, texto, parametrosViejo;
		String paginaForward = "grupo/";
		// Scope label used in the legend and the empty-list message; it is replaced by "materia o
		// aula" when intercomision is set, and the entity is left as is because the text goes
		// straight into markup.
		String alcance = "comisi&oacute;n";
		
		String solicitud = "";			
		solicitud += getHTMLPestañasGrupos("Eliminados");
		
		solicitud += "  <form method=\"post\" name=\"recursoGrupo\" id=\"editar\">\n\t\t";
		solicitud += "<h4>Detalle de los Grupos Eliminados</h4>\n\t\t";
			
		if(this.intercomision){			
			alcance = "materia o aula";			
		} 
		
		// Base query string, saved in parametrosViejo so each row can append its own group id and
		// then return to this value.
		parametros = super.getHTMLParametrosParaIndex();
						
		// Intercomision reads every deleted group of the aula (with false as third argument);
		// otherwise only the deleted groups of the current comision within that aula are read.
		if(this.intercomision){
			grupos = controlGrupo.getGruposDelAula(this.pagina.getIdAula(), ESTADO_GRUPOS.ELIMINADO, false);			
		}else{
			grupos = controlGrupo.getGruposDeLaComision(this.pagina.getIdComision(), this.pagina.getIdAula(), ESTADO_GRUPOS.ELIMINADO);						
		}
		
		if(intercomision){			
			paginaForward = "comision/grupo/";						
		}	
		
		parametrosViejo = parametros;
		
		// texto starts with a space so it can follow "Estos son grupos" and "No existen grupos"
		// directly, giving for example "No existen grupos que han sido eliminados dentro de la
		// comisi&oacute;n".
		texto=" que han sido eliminados dentro de la "+alcance;
		
		if (!grupos.isEmpty()) {
			solicitud += "    <fieldset>\n\t\t";
			solicitud += "      <legend>Estos son grupos "+texto+"</legend>\n\t\t";
			
			// The summary redirect uses parametros before the row loop, so it carries no group id.
			solicitud += TagsHTML.botonSubmenu(
							"",
							"",
							"",
							ICONO_FA.HERR_GRUPOS,
							"Sumario de todos los  grupos",
							"doRedirect('"+ this.pagina.getPathPaginas() +"grupo_sumario.jsp?"+parametros+"')",
							false, "") + UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Sumario"
									, "Permite obtener un detalle listando cada uno de los grupos y sus integrantes; para ser exportado a un tipo de achivo que desee.")
							
					+ "<br/><br/>" + "\n";
				
			// Shared prefix ending in an empty ID_GRUPO value; each of the three restore actions
			// below puts Accion in front of it.
			parametrosFunc = parametros + "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=";				
												
			// Titles of the four data columns handed to the script; the table markup has a fifth,
			// leading IdObj header.
			String[] columnas = { "Grupos", "Alcance", "Integrantes",
					"Cupo" };
			
			// The id "gruposEliminados" matches the table element written below, and the two are
			// kept equal. Each button asks for confirmation with its own message, then redirects
			// with BORRADOR_GRUPO, FUNCIONAR_GRUPO or FINALIZAR_GRUPO.
			solicitud += jQueryUIPluginsTablas.getHTMLScriptTabla(
					"gruposEliminados", true, false, true, columnas,
					0, "", true, true, false,
					this.pagina.getPathRaiz(), false, false, true, true,
					true, false, false, "", false, "", permisoEscrituraAdministracion,
					jQueryUIPluginsTablas
							.nuevoBoton(
									"Restaurar a borrador",
									jQueryUIPluginsTablas
											.accionJSRedireccionar(
													"pasar a borrador",
													this.pagina
															.getPathPaginas()
															+ "grupo_confirma_operacion.jsp?"
															+ "Accion"
															+ "="
															+ ACCIONES_A_REALIZAR.BORRADOR_GRUPO
															+ "&"
															+ parametrosFunc,
													true,
													"Esta seguro que desea pasar a borrador el grupo"))
							+ jQueryUIPluginsTablas
									.nuevoBoton(
											"Restaurar a funcionamiento",
											jQueryUIPluginsTablas
													.accionJSRedireccionar(
															"poner a trabajar",
															this.pagina
																	.getPathPaginas()
																	+ "grupo_confirma_operacion.jsp?"
																	+ "Accion"
																	+ "="
																	+ ACCIONES_A_REALIZAR.FUNCIONAR_GRUPO
																	+ "&"
																	+ parametrosFunc,
															true,
															"Esta seguro que desea poner a trabajar el grupo"))
							+ jQueryUIPluginsTablas
									.nuevoBoton(
											"Restaurar a finalizados",
											jQueryUIPluginsTablas
													.accionJSRedireccionar(
															"pasar a finalizado",
															this.pagina
																	.getPathPaginas()
																	+ "grupo_confirma_operacion.jsp?"
																	+ "Accion"
																	+ "="
																	+ ACCIONES_A_REALIZAR.FINALIZAR_GRUPO
																	+ "&"
																	+ parametrosFunc,
															true,
															"Esta seguro que desea finalizar el grupo")));
			
			solicitud += "            <table width=\"100%\" id=\"gruposEliminados\" class=\"" + ESTILOS_CSS.TABLAS + "\" >\n\t\t";
			solicitud += "             <thead>\n\t\t";
			solicitud += "             <tr>\n\t\t";			
			solicitud += "               <th ><div align=\"center\">IdObj</div></th>\n\t\t";		
			solicitud += "               <th ><div align=\"center\">Grupos</div></th>\n\t\t";
			solicitud += "               <th ><div align=\"center\">Alcance</div></th>\n\t\t";
			solicitud += "               <th ><div align=\"center\">Integrantes</div></th>\n\t\t";
			solicitud += "               <th ><div align=\"center\">Cupo</div></th>\n\t\t";
			solicitud += "             </tr>\n\t\t";
			solicitud += "             </thead>\n\t\t";

			solicitud += "             <tbody>\n\t\t";
			
			Aula aulaOComisionGrupo = null;
			Grupo grupo;
			ParticipanteComision pc;
			Enumeration enumeration = grupos.elements();			
			ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
			
			while (enumeration.hasMoreElements()) {
				grupo = (Grupo) enumeration.nextElement();
				// The first element of the group's person-role list supplies the participant whose
				// aula is shown for intercom groups.
				pc = (ParticipanteComision) controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), null).firstElement();
				// Row-specific query: a base of "x=1" becomes "x=1&ID_GRUPO=7" for group 7, and it
				// is reset at the end of the iteration.
				parametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId();

				solicitud += "             <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n\t\t";
				
				solicitud += "               <td>"+ grupo.getId() +"</td>";
				solicitud += "               <td nowrap=\"nowrap\">";
												
				// Icon and help text default to a private group; a type description equal to
				// TIPO_GRUPOS.PUBLICO or TIPO_GRUPOS.RESTRINGIDO switches both.
				String nombreIcono2 = ICONO_FA.CANDADO_CERRADO; String textoAyuda= "Grupo Privado"; 
				
				if (grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) == 0){
					textoAyuda = "Grupo Público"; 
					nombreIcono2 =ICONO_FA.CANDADO_ABIERTO;
				} else if (grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) == 0){
					textoAyuda = "Grupo Restringido"; 
					nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
				}
				
				solicitud += UtilsGetHtmlResponsivo.
						getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS,nombreIcono2,"red","",textoAyuda);			
				// The link text is the name passed through reduceNombre with a limit of 55, while
				// the title keeps the full name; both are escaped before insertion.
				solicitud += "	              <a href=\""+ paginaForward +"index.jsp?"+parametros+"\" title=\""+ escaparHtml(grupo.getNombre()) +"\">"+escaparHtml(ManejoString.reduceNombre(grupo.getNombre(),55))+"</a>\n\t\t";
				solicitud += "               </td>\n\t\t";
				solicitud += "               <td nowrap=\"nowrap\"><div align=\"center\">";

				// Intercom groups show the aula of the participant fetched above; other groups
				// show the comision returned by getComisionDelGrupo.
				if(grupo.getIntercom()){					
					aulaOComisionGrupo = pc.getParticipante().getAula();						
					solicitud += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA,"blue","Alcance",aulaOComisionGrupo.getNombre());	
				}else{
					aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());						
					solicitud += UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES,"blue","Alcance",aulaOComisionGrupo.getNombre());
				}
				
				solicitud += "               </div></td>";

								
				// Member count is the size of the group's ParticipanteComision collection.
				solicitud += "               <td><div align=\"center\">"+grupo.getParticipanteComisiones().size()+"</div></td>\n\t\t";

				String cupos = grupo.getMaxCantIntegr().toString();
				// The sentinel CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION is shown as text
				// rather than as a number.
				if(grupo.getMaxCantIntegr().intValue() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION){
					cupos = "Sin l&iacute;mite";
				}
				
				solicitud += "               <td nowrap=\"nowrap\"><div align=\"center\">"+cupos+"</div></td>\n\t\t";
								

				solicitud += "             </tr>\n\t\t";

				// Restoring the base query keeps the next row's link from also carrying this
				// group's id.
				parametros = parametrosViejo;

			} // end while
						

			solicitud += "             </tbody>\n\t\t";
			solicitud += "            </table>\n\t\t";
			solicitud += "    </fieldset>\n\t\t";
		} else {
			// With no groups, only this alert is emitted, with no summary button and no table.
			solicitud += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("No existen grupos"+texto, "");
		}

		

		solicitud += "    </fieldset>\n\t\t";
		solicitud += "  </form>\n\t";
		solicitud += "</ul>\n\t\t";
		
		return solicitud;

	}

	/**
	 * Escapes the five HTML special characters so a group name can go in both text and a quoted
	 * attribute. For example, a name like  A&"B  becomes  A&amp;&quot;B . A null input is returned
	 * as null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return texto;
		}
		// Capacity starts at the input length, since escaping only adds characters.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	
}
