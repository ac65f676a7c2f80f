/*
 * Renders the HTML pieces that group-aware activity pages need, and applies the grading actions
 * posted from them. Selection tables list the groups, group members or commission students that an
 * activity targets, with each check state read from existing activity links or notes.
 * actividadesAResponderDelGrupo sorts a group's open and unlocked activities into four option
 * strings, which generarHTMLEnviarActividad arranges into the delivery form. The grading methods
 * either defer to the inherited individual grading or update group notes through
 * controlActividadesGrupo and then raise automatic events, reading request values from the
 * inherited pagina. Methods with a try block pass any exception to Utils.generarExcepcion and
 * otherwise return whatever HTML they had built by then.
 */
package helpers.actividades.grupo;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.AUTORIZACION_GRUPO;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TIPO_USUARIOS;

import helpers.actividades.HelperActividades;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.actividades.ControlActividadesGrupo;
import server.grupo.ControlGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Extends the inherited activity helper so each method can reuse its note lookups, devolution
 * markup and modal windows while adding group-specific variants.
 */
public class HelperActividadesGrupos extends HelperActividades
{
	
	/**
	 * Shared by the instance methods for group-activity queries and updates; it is built on the
	 * same persistencia object the inherited helper uses.
	 */
	protected ControlActividadesGrupo controlActividadesGrupo;
	/**
	 * Java requires super(pag) to run first; the group control is then built from the inherited
	 * this.persistencia.
	 */
	public HelperActividadesGrupos(Pagina pag)
	{
		super(pag);
		controlActividadesGrupo = new ControlActividadesGrupo(this.persistencia);
	}
	
	public String recuadroGruposDeEstaActividad(String tipoAula, Actividad actividad, String accion, String paraQuien) throws Exception
	{
		String html="";
		try
		{
			html="<br/>";  
			html += "<div style=\"max-width:100%;max-height:200px;overflow:auto;\">\n";
			// The jQuery table script is emitted before the table and targets the id
			// "tablaGrupos", so the id in the table tag below must match it.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaGrupos", false, false, false, new String[]{}, 0, "", true, true,
					false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");

			html += "<table class='" + ESTILOS_CSS.TABLAS_COMPRIMIDA + "' id=\"tablaGrupos\" cellspacing='0' width='100%' >" ;
			
				html += " <thead>\n";
				html+="<tr>" +
							"<td width=\"80px\"><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD+"Tildando"+"\" type=\"checkbox\" " +
							"disabled " +
							"onClick=\"tildandoTodosCheckboxGrupos()\" " +
							"value=\"1\"> Todos" +
							"</td>" +
							"<td>Grupo</td>" +
					 "</tr>";
				html += " </thead>\n"; 
				
				Vector grupos = null;
				ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
				if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0)
					grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(), ESTADO_GRUPOS.SOLO_VISIBLE);
				else
					grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.SOLO_VISIBLE, false);
				// A null list and an empty list both fall through to the empty-string return.
				if (grupos != null && !grupos.isEmpty())
				{
					Iterator iter = grupos.iterator();
					while (iter.hasNext())
					{
						Grupo grupo= (Grupo)iter.next();
						String disabled = "disabled";
						String checked = "";
						// Example: accion MODIFICAR with paraQuien
						// PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA and a group already in the activity
						// gives checked; with accion AGREGAR every group stays unticked.
						if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)
						{
							if ((paraQuien.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0) 
								|| (paraQuien.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0))
							{
								if (controlActividadesGrupo.existeGrupoEnActividad(grupo, actividad))
									checked = "checked";
							}
						}
						
						String nombre = grupo.getNombre();
						html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >" +
									"<td><input name=\"" +PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD+ "\" type=\"checkbox\" " + disabled + " " + checked + 
										" value=\"" + grupo.getId() + "\">" +
									"</td>"	;
						
						// Collects one member name per line; the names become the title tooltip of
						// the group-name cell, so hovering over a group shows its membership.
						String part = "";
						Iterator it = grupo.getParticipanteComisiones().iterator();
						while(it.hasNext())
						{
							ParticipanteComision pc = (ParticipanteComision)it.next();
							Participante p = pc.getParticipante();
							part += p.getPersona().getNombreYApellido() + "\n";
						}
						
						html +=	"<td><a title=\"" +part + "\" style=\"color:black;\">"+ nombre.toUpperCase() + "</a></td>";
						
						html += "</tr>";
						
					}
					// The table and its wrapping div are closed only on this path, after at least
					// one group row was written.
					html += "</table></div><br/>";
					return html;
				}
				return "";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "recuadroGruposDeEstaActividad");
		}
		return html;
	}	
	
	/**
	 * Lists the members of the current page's group as disabled checkboxes valued with participant
	 * ids. A member is ticked only when the activity's alcance is INDIVIDUAL and that participant
	 * is already linked to the activity; for group scope or a null alcance every box is unticked.
	 * A group with no members returns "" instead of an empty table.
	 */
	public String recuadroIntegrantesDeEstaActividad(Actividad actividad) throws Exception {
		String html="";
		try
		{
			html="<br/>";   
			html += "<div style=\"max-width:100%;max-height:200px;overflow:auto;\">\n";
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false, false, false, new String[]{}, 0, "", true, true,
					false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");

			html += "<table class='" + ESTILOS_CSS.TABLAS_COMPRIMIDA + "' id=\"tablaAlumnos\" cellspacing='0' width='100%' >" ;
			
				html += " <thead>\n";
				html+="<tr>" +
							"<td width=\"80px\">" +
								"<input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DEL_GRUPO+"Tildando"+"\" " +
								"type=\"checkbox\" " +
								"disabled " +
								"onClick=\"tildandoTodosCheckboxIntegrantes()\" " +
								"value=\"1\"> Todos" +
							"</td>" +
							"<td>Alumno</td>" +
					 "</tr>";
				html += " </thead>\n"; 
				
				ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
				// A group must exist for the page's group id, because its member set is read
				// immediately.
				Grupo	grupo = controlGrupo.getGrupo(pagina.getIdGrupo());
				if (grupo.getParticipanteComisiones() != null && !grupo.getParticipanteComisiones().isEmpty())
				{
					Iterator iter = grupo.getParticipanteComisiones().iterator();
					while (iter.hasNext())
					{
						ParticipanteComision pc = (ParticipanteComision) iter.next();
						Participante participante = pc.getParticipante();
						String checked = "";
						String disabled = "disabled";
						// The null check on alcance comes first, so activities without a scope
						// skip the membership lookup entirely.
						if (actividad.getAlcance()!=null && actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0)
							if (controlActividadesGrupo.existeParticipanteEnActividad(participante, actividad))
								checked = "checked";
						
						html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>";
							html += "<td>" + "<input name=\"" +PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DEL_GRUPO+ "\" " +
											"type=\"checkbox\" " +
											disabled + " " +
											checked + " " +
											"value=\"" + participante.getId() + "\">" +
									"</td>";
							html += "<td>" + participante.getPersona().getNombreYApellido() + "</td>";		
						html += "</tr>";
					}	
					html += "</table></div><br/>";
					return html;
				}
				return "";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "recuadroIntegrantesDeEstaActividad");
		}
		return html;
	}
	
	
	/**
	 * Lists every student of the page's commission with a checkbox whose state comes from that
	 * student's note for the activity. A student with no note gets an enabled, unticked box and
	 * can still be chosen; a student with a note gets a disabled box, ticked unless the individual
	 * grade state is NO_CORRESPONDE_ENTREGAR. Unlike the two tables above, this one is returned
	 * even when it has no rows.
	 */
	public String recuadroIntegrantesComisionDeEstaActividad(Actividad actividad) throws Exception
	{
		String html="";
		try
		{
			html="<br/>";  
			html += "<div style=\"max-width:100%;max-height:200px;overflow:auto;\">\n"; 
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false, false, false, new String[]{}, 0, "", true, true,
					false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");

			html += "<table class='" + ESTILOS_CSS.TABLAS_COMPRIMIDA + "' id=\"tablaAlumnos\" cellspacing='0' width='100%' >" ;
			
				html += " <thead>\n"; 
				html += "<tr><td width=\"80px\">Todos</td><td>Alumno</td></tr>";
				html += " </thead>\n"; 
				// The filter joins the commission id with the student user-type name; for
				// commission 12 it starts with comision.id==12 and then requires
				// participante.tipoUsuario.nombre to equal TIPO_USUARIOS.ALUMNO, quoted.
				Vector	partCom = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
																"comision.id=="+pagina.getIdComision()+" && participante.tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
				for (int i=0; i<partCom.size();i++)
				{
					ParticipanteComision pc = (ParticipanteComision)partCom.elementAt(i);
					Participante participante = pc.getParticipante();
						
					// Participants without a persona are skipped, since both the note lookup and
					// the name cell need the persona.
					if (participante.getPersona() != null)
					{
						Nota nota = getNota(actividad.getId(), participante.getPersona().getId());
						String checked ="";
						String disabled = "";
						// Example: a student whose note has individual state
						// NO_CORRESPONDE_ENTREGAR gets a disabled, unticked box; a note with any
						// other or missing state gives a disabled, ticked box; no note leaves the
						// box free.
						if (nota != null)
						{
							disabled = "disabled";
							if ((nota.getCalificacionIndividual()!=null) && (nota.getCalificacionIndividual().getEstadoCalificacion() != null) && 
								(nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR)==0))
								checked = "";
							else
								checked = "checked";
						}
						html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >" +
									"<td><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION+"\" type=\"checkbox\" " + checked + " " + disabled +
										" value=\"" + participante.getId() + "\">"+
									"</td>" + 
									"<td>" +participante.getPersona().getNombreYApellido()+ "</td>" +
								"</tr>";
					}
				}
				html += "</table></div> <br/>";
				return html;		
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "recuadroIntegrantesComisionDeEstaActividad");
		}
		return html;
	}


	
	/**
	 * Builds the select that decides who in a group may deliver the activity, with four fixed
	 * options in this order: members without guests, members with guests, leader only, and leader
	 * plus deputy. Exactly one option is marked selected: the one equal to modoRespuesta, or the
	 * members-without-guests option when modoRespuesta is null or matches none of the other three.
	 */
	public String generarHTMLQuienEntrega(String disabledQuienEntrega, String modoRespuesta, String paraQuien) throws Exception
	{
		String html="";
		try
		{
			// b1, b2, b3 and b4 mark the options with guests, leader only, leader plus deputy and
			// without guests, respectively; b4 starts true as the default. Example: modoRespuesta
			// SOLO_LIDER sets b2 and clears b4, so the third option is selected.
			boolean b1 = false, b2 = false, b3 = false, b4 = true;
			if (modoRespuesta != null && modoRespuesta.compareTo(AUTORIZACION_GRUPO.SOLO_LIDER)==0)
			{
				b4 = false;
				b2 = true;
			}	
			else if (modoRespuesta != null && modoRespuesta.compareTo(AUTORIZACION_GRUPO.LIDER_Y_LIDER_SUPLENTE)==0)
			{
				b4 = false;
				b3 = true;
			}	
			else if (modoRespuesta != null && modoRespuesta.compareTo(AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS)==0)
			{
				b4 = false;
				b1 = true;
			}
			
			String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect(AUTORIZACION_GRUPO.INTEGRANTES_SIN_INVITADOS, AUTORIZACION_GRUPO.INTEGRANTES_SIN_INVITADOS, b4);
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS, AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS,b1);
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(AUTORIZACION_GRUPO.SOLO_LIDER, AUTORIZACION_GRUPO.SOLO_LIDER,b2);
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(AUTORIZACION_GRUPO.LIDER_Y_LIDER_SUPLENTE, AUTORIZACION_GRUPO.LIDER_Y_LIDER_SUPLENTE,b3);
			html = TagsHTML.inputSelect("QuienEntrega", PARAMETROS_PAGINAS.QUIEN_ENTREGA_ACTIVIDAD,"", "", "", "", false, "", false, opciones);
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLQuienEntrega");
		}
		return html; 
	}

	/**
	 * Maps an activity's stored paraQuien text to the OPCION_SELECT value the form preselects. In
	 * add mode the AGREGAR constant itself is returned whatever the activity holds, and a null
	 * paraQuien means the current commission's students. Prefix checks run before the exact
	 * comparisons; for example, a stored "Algunos grupos: A, B" on an activity whose aula is a
	 * Comision yields PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION, and on any other aula the aula-level
	 * variant. Text matching nothing falls back to all students of the aula. accion must not be
	 * null.
	 */
	public String paraQuienLaActividad(String accion, Actividad actividad)
	{
		if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
			return ACCIONES_A_REALIZAR.AGREGAR;
		else if (actividad.getParaQuien() == null) 
			return OPCION_SELECT.PARA_ALUMNOS_DE_ESTA_COMISION_SOLAMENTE;
		else if (actividad.getParaQuien().startsWith("Algunos grupos:"))
		{
			// Whether the group option is commission- or aula-level depends only on the runtime
			// class of the activity's aula.
			if (actividad.getAula() instanceof Comision)
				return OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION;
			else
				return OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA;
		}
		else if (actividad.getParaQuien().startsWith("Algunos participantes:"))
		{
			return OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO; 
		}
		else if (actividad.getParaQuien().startsWith("Todos los grupos"))
		{
			if (actividad.getAula() instanceof Comision)
				return OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION;
			else
				return OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA;
		}
		else if (actividad.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n")==0)
			return OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION;
		else if (actividad.getParaQuien().compareTo(TIPO_AULAS.GRUPO)==0)
			return OPCION_SELECT.PARA_ESTE_GRUPO;
		else if (actividad.getParaQuien().compareTo(TIPO_AULAS.COMISION)==0)
			return OPCION_SELECT.PARA_ALUMNOS_DE_ESTA_COMISION_SOLAMENTE;
		else
			return OPCION_SELECT.PARA_TODOS_LOS_ALUMNOS_DEL_AULA;
	}
	
	/**
	 * Builds the delivery form for the current page's group, posting multipart data back to the
	 * current content page. The four option strings from actividadesAResponderDelGrupo become a
	 * file-tree list with one heading per non-empty category, in the order pending, redo,
	 * extended, resend. The form always ends with the delivery area from divHTMLEntregaActividad,
	 * but it is returned only when some category has options; otherwise an info alert replaces it
	 * entirely.
	 */
	public String generarHTMLEnviarActividad() throws Exception {
		
		String html="";
		try
		{
			String opcionesPendientes = "";
			String opcionesRehacer = "";
			String opcionesProrroga = "";
			String opcionesReenviar = "";
	
			html += "   <form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + 
						"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEnvioActividad\" id=\"formEnvioActividad\">\n";
			html += "       <fieldset>\n";
			html += "          <legend>Enviar actividades</legend>\n";
	
			boolean hayActividadesParaEnviar = false;
			// Passing true keeps option values as bare activity ids, since the group is already
			// known from the page. The code reads the four strings by position and relies on the
			// vector holding all four.
			Vector id_actividadesGrupales =	actividadesAResponderDelGrupo(pagina.getIdGrupo(),true);
			opcionesPendientes += id_actividadesGrupales.elementAt(0);
			opcionesRehacer += id_actividadesGrupales.elementAt(1);
			opcionesProrroga += id_actividadesGrupales.elementAt(2);
			opcionesReenviar += id_actividadesGrupales.elementAt(3);
			
			String htmlOpciones = "";
			// Any single non-empty category is enough to build the list and to return the form.
			if (opcionesPendientes.length() > 0 || opcionesRehacer.length() > 0 || opcionesProrroga.length() > 0 || opcionesReenviar.length() > 0)
			{
				hayActividadesParaEnviar = true;
				htmlOpciones += "<ul id=\"list2\" class=\"jqueryFileTree\" style=\"margin: 0px 0px 0px 10px;\">";
				if (opcionesPendientes.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Pendientes</li><ul>" + opcionesPendientes + "</ul>";
				if (opcionesRehacer.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Rehacer</li><ul>" + opcionesRehacer + "</ul>";
				if (opcionesProrroga.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Prorrogadas</li><ul>" + opcionesProrroga + "</ul>";
				if (opcionesReenviar.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Reenviar</li><ul>" + opcionesReenviar + "</ul>";
				htmlOpciones += "</ul>\n";
			}
			// The hint "Debe marcar una actividad" is attached to the element holding the option
			// tree, which is labelled as step one of the form.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Debe marcar una actividad", "(1) Elegir actividad", "", htmlOpciones, false, false, "");

			html += "<script type=\"text/javascript\">" +
							"\tvar ctime; </script>";
			
			html+=divHTMLEntregaActividad();
			html += "        </fieldset><br/>\n";
			html += "   </form>\n";
			

			if (hayActividadesParaEnviar)
				return html;
			else
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran actividades disponibles a responder");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLEnviarActividad");
		}
		return html;
		
	}
	
	
	
	/**
	 * Saves a grade or state change for a note posted from the grading form. Individual views
	 * (ACTIVIDADES_ALUMNO or ALGUNAS_ACTIVIDADES_INDIVIDUALES) are handed to the inherited
	 * calificarActividad, whose result is returned. Other views act only when Accion is
	 * ACTUALIZAR_NOTAS and GUARDAR_CAMBIOS is GRUPAL; that path returns null, because no note id
	 * is stored in it.
	 */
	public Long calificarActividad(String queTrabajosEstamosViendo, boolean recibidos) throws Exception  
	{
		Long idNotaGuardada=null;
		try
		{
			if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO) 	== 0	||
				queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES) == 0)	
				return super.calificarActividad(recibidos);
			
			String accion = pagina.getParameter("Accion");
			String guardarCambios = pagina.getParameter(PARAMETROS_PAGINAS.GUARDAR_CAMBIOS);
			if (accion != null			&& 
				accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS) == 0		&&
				guardarCambios!= null		&& 
				guardarCambios.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0)
			{
				// On a group page the group comes from the page itself; elsewhere it must be
				// posted in ID_GRUPO_ACTIVIDADES.
				String idGrupo=null;
				if (pagina instanceof PaginaGrupo)
					idGrupo = pagina.getIdGrupo().toString();
				else
					idGrupo = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ACTIVIDADES);
				
				// A local control is created here, separate from the controlActividadesGrupo
				// field, on the same persistencia.
				ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(this.persistencia);
				// The activity id is read from the ID_EXCLUIDO parameter and must parse as a Long.
				Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", 
									new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_EXCLUIDO)));

				String tipoCalifGuardar = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR); 
				// "Estado" saves a state, optionally with an extension date, and then raises an
				// automatic event; any other value saves a grade without raising an event.
				if (tipoCalifGuardar.compareTo("Estado") == 0)
				{
					String valorNota= pagina.getParameter("idValorNota");
					String idNotaProrrogar= pagina.getParameter("idNotaProrrogar");
					String diaPr= pagina.getParameter("diaProrrogaAlumno");
					Timestamp nuevaFecha = null;
					// A new deadline is parsed only when an extension note id was posted; ":00" is
					// appended to the posted day before conversion.
					if ((idNotaProrrogar != null) && (idNotaProrrogar.compareTo("") != 0))
						nuevaFecha = Utils.getTimestampDeFechaHr(diaPr+":00");

					controlActividadesGrupo.actualizarEstadoNotaGrupal 
						(actividad, new Long(valorNota), new Long(idGrupo), nuevaFecha, pagina.getIdPersona());

					controlActividades.generacionAutomaticaDeEventos("ActividadesRecibidas-Grupales",  
							nuevaFecha, actividad.getId(), null, 
							new Long(idGrupo), null, "Grupal", recibidos,pagina);
				}
				else
				{
					String valorNota= pagina.getParameter("idValorNota");
					// A free-text grade field named after the group and activity overrides the
					// selected value when it is non-empty; for group 7 and activity 42 the
					// parameter is "7-42_CA".
					String notaAbierta= pagina.getParameter(idGrupo+"-"+actividad.getId()+"_CA");
					if (notaAbierta!=null && notaAbierta.compareTo("")!=0)
						valorNota = notaAbierta;
					controlActividadesGrupo.actualizarCalificacionNotaGrupal 
						(actividad, valorNota, new Long(idGrupo), pagina, pagina.getIdPersona());
				}
			} 
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "calificarActividad");
		}
		return idNotaGuardada;
	}
	
	

	/**
	 * Applies one grade and/or one state to every note id posted in ids_notas, using one shared
	 * extension date, grade and state for all of them. For group views each posted item is only a
	 * key: the group and activity come from the hidden fields "ocultoGrupo" + item and
	 * "ocultoActividad" + item, so item 3 reads ocultoGrupo3 and ocultoActividad3. For individual
	 * views the item itself is the note id. Empty grade or state values are skipped, and the
	 * method returns "" in every case.
	 */
	public String calificarMultiplesNotasActividad(String queTrabajosEstamosViendo, boolean recibidos) throws Exception {

		try	{ 
			String[] idsNotas = pagina.getParameterValues("ids_notas");
			if(idsNotas != null && idsNotas.length > 0 ) 
			{
				String diaPr= pagina.getParameter("diaProrrogaGral");
				Timestamp nuevaFecha = null;
				// The extension date applies to every selected note; when diaProrrogaGral is
				// missing or empty, the state updates receive null.
				if ((diaPr != null) && (diaPr.compareTo("") != 0))
					nuevaFecha = Utils.getTimestampDeFechaHr(diaPr+":00");
				
				String califEstado = pagina.getParameter("calif_gral_estado");
				String califCalif = pagina.getParameter("calif_gral_calif");
				String notaAbierta= pagina.getParameter("calif_gral_CA");
				// A typed grade in calif_gral_CA replaces the selected grade for the whole batch.
				if (notaAbierta!=null && notaAbierta.compareTo("")!=0)
					califCalif = notaAbierta;

				for (int i=0; i< idsNotas.length; i++ )
				{
					String item = idsNotas[i];
					
					if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO) != 0 &&
						queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES) != 0)
					{
						String idGrupo = pagina.getParameter("ocultoGrupo"+item);
						String idAct = pagina.getParameter("ocultoActividad"+item);
						Actividad act =  (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", 	new Long(idAct));
						if ( califCalif != null && califCalif.compareTo("") != 0 )
							controlActividadesGrupo.actualizarCalificacionNotaGrupal(act, califCalif, new Long(idGrupo), pagina, pagina.getIdPersona());
	        		    // For each note the grade is written before the state, and an event is
	        		    // raised only when a state was applied.
	        		    if ( califEstado != null && califEstado.compareTo("") != 0 )
	        		    {
	        		    		controlActividadesGrupo.actualizarEstadoNotaGrupal(act, new Long(califEstado), new Long(idGrupo), nuevaFecha, pagina.getIdPersona());
								controlActividades.generacionAutomaticaDeEventos("Calificacion Masiva desde Comision-Act grupal",  
										nuevaFecha, act.getId(), null, 
										new Long(idGrupo), null, "Grupal", recibidos,pagina);
	        		       }
					}
					else
					{
						if (califCalif != null && califCalif.compareTo("") != 0)
						{
							controlActividades.actualizarCalificacionNota(String.valueOf(item), califCalif, pagina, pagina.getIdPersona());
						}
						if (califEstado != null && califEstado.compareTo("") != 0)
						{
							controlActividades.actualizarEstadoNota(String.valueOf(item), califEstado, nuevaFecha, pagina.getIdPersona());
							// Individual events pass the note id and the numeric state instead of
							// activity and group ids.
							controlActividades.generacionAutomaticaDeEventos("Calificacion Masiva desde Comision-Actividad individual",
								nuevaFecha, null, new Long(item), null, new Long(califEstado), "", recibidos, pagina);
						}
					}				
				}		
				return "";
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "calificarMultiplesNotasActividad");
		}
		return "";
	}     

	

	
	
	/**
	 * Builds the student's view of delivered work for the given group: a form with a
	 * group-activities section followed by an individual-activities section, then three modal
	 * windows. The row links open 'ventanaModalDetallesActividad' and 'ventanaModalDevolucion'
	 * through cargarContenidoYAbrirModal, so those modals have to be on the same page.
	 */
	public String generarHTMLTrabajosEnviadosAlumno(String permiso, Long idGrupo) throws Exception{
		String html="";
		try
		{
			String htmlFormulario="";
			htmlFormulario += "  <form name=\"actividadesEvaluadas\" id=\"actividadesEvaluadas\" method=\"post\" action=\"\">\n"; 
			htmlFormulario += "       <fieldset>\n";
			htmlFormulario += "    <legend>Ver actividades</legend>\n";	
			htmlFormulario += generarHTMLTrabajosEnviadosGrupalesAlumno(permiso, idGrupo);
			htmlFormulario += generarHTMLTrabajosEnviadosIndividualesAlumno(permiso, idGrupo);
			htmlFormulario += "   </fieldset>\n";	
			htmlFormulario += "  </form>\n";	
			html+=htmlFormulario;
			html+=super.getHTMLVentanaModalDetallesActividad();
			html+=super.getHTMLVentanaModalDescripcionEntregaActividad();
			html+=super.getHTMLVentanaModalDevolucion();
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosAlumno");
		}
		return html;	
	} 
	
	
	/**
	 * Wraps the grupal rows in a titled fieldset, or shows an info alert when there are none; no
	 * group-name column is produced because nombreGrupo is null.
	 */
	private String generarHTMLTrabajosEnviadosGrupalesAlumno(String permiso, Long idGrupo) throws Exception{
		String html="";
		try{
			String htmlTrabajos="";
			htmlTrabajos = generarHTMLTrabajosEnviadosGeneralAlumno(true, permiso, idGrupo, false, null);
			if (htmlTrabajos.compareTo("") == 0) {
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran actividades grupales disponibles");
			} else{
				html += "       <fieldset>\n";
				html += "    <legend>Actividades grupales</legend>\n";
				// The rows carry no table wrapper of their own, so tbody and table are closed here
				// right after them.
				html+=generarHTMLScriptyTitulosTabla(true, false);
				html+=htmlTrabajos;	
				html += "       </tbody>\n";
				html += "</table>";
				html+= "   </fieldset><br/>\n";
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosGrupalesAlumno");
		}
		return html;
	}
	
	/**
	 * Same as the group section but for individual notes, with no trailing line break after the
	 * fieldset.
	 */
	private String generarHTMLTrabajosEnviadosIndividualesAlumno(String permiso, Long idGrupo) throws Exception{
		String html="";
		try {
			String htmlTrabajos="";
			htmlTrabajos = generarHTMLTrabajosEnviadosGeneralAlumno(false, permiso, idGrupo, false, null);
	
			if (htmlTrabajos.compareTo("") == 0) {
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran actividades individuales disponibles");
			}else{
				html+= "       <fieldset>\n";
				html+= "    <legend>Actividades individuales</legend>\n";
				html+=generarHTMLScriptyTitulosTabla(false, false);
				html+=htmlTrabajos;	
				html+= "       </tbody>\n";
				html+= "</table>";
				html+= "   </fieldset>\n";
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosIndividualesAlumno");
		}
		return html;
	}
	
	/**
	 * Returns bare grupal rows with a leading group-name column, for callers that list several
	 * groups in one table and add their own table markup.
	 */
	public String generarHTMLTrabajosEnviadosGrupalesAlumnoNivelComision(String permiso, Long idGrupo, String nombreGrupo, boolean mostrarTitulos) throws Exception
	{
		return generarHTMLTrabajosEnviadosGeneralAlumno(true, permiso, idGrupo, mostrarTitulos, nombreGrupo);
	}
	
	/**
	 * Individual counterpart of the method above; it returns bare rows with the group-name column.
	 */
	public String generarHTMLTrabajosEnviadosIndividualesAlumnoNivelComision(String permiso, Long idGrupo, String nombreGrupo, boolean mostrarTitulos) throws Exception
	{
		return generarHTMLTrabajosEnviadosGeneralAlumno(false, permiso, idGrupo, mostrarTitulos, nombreGrupo);
	}
	
	/**
	 * Emits one table row per note returned by the group control, using the grupal or individual
	 * qualification according to grupal. Grupal rows add the response mode, the delivery time and
	 * who delivered, and show both the group devolution and the individual one; individual rows
	 * show the date and the individual devolution only. The group-name column appears only when
	 * nombreGrupo is non-null. With no notes the result is "", which the section builders treat as
	 * nothing to show.
	 */
	private String generarHTMLTrabajosEnviadosGeneralAlumno
										(boolean grupal, String permiso, Long idGrupo, boolean mostrarTitulos, String nombreGrupo) throws Exception
	{		
		String html="";
		try
		{
			Long idPersona = pagina.getIdPersona();
			
			Enumeration enumeration = null;
			if (grupal)	{
				Vector vector =  controlActividadesGrupo.getTrabajosEnviadosGrupales(idPersona, idGrupo);
				enumeration = vector.elements();
			}
			else
				enumeration = controlActividadesGrupo.getTrabajosEnviadosIndividuales(idPersona, idGrupo ).elements();

			while (enumeration.hasMoreElements()){
				Nota nota = (Nota)enumeration.nextElement();
				
				html += "       <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				if (grupal)
					html += super.obtenerCeldaIconoTrabajo(nota, nota.getCalificacionGrupal());
				else
					html += super.obtenerCeldaIconoTrabajo(nota, nota.getCalificacionIndividual());
				if (nombreGrupo != null) 
					html += "         <td title=\""+nombreGrupo+"\" >" +ManejoString.reduceNombre(nombreGrupo,15)+"</td>\n";
				// The description link loads the details modal by AJAX; for note 15 the URL ends
				// in ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles&idNota=15.
				String pathPagina=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles"; 
				String paginaAjax = pathPagina+"&"+"idNota"+"="+nota.getId();
				String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+paginaAjax+"',"
								+"'ventanaModalDetallesActividad');"; 
				html += "         <td nowrap=\"nowrap\"><a href=\"javascript:"+nombreFuncionJS+"\" title=\"" +
								 nota.getActividad().getDescripcion()+ "\">" +
								 ManejoString.reduceNombre(nota.getActividad().getDescripcion(),40) + 
							"</a></td>\n";
				html += "         <td >"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";
				html += "         <td >"+super.enlacesActividadEntregada(nota, true, false)+"</td>\n";
				if (grupal)
					html += "         <td title=\""+nota.getActividad().getModoRespuesta()+"\" >"+
						 		ManejoString.reduceNombre(nota.getActividad().getModoRespuesta(),20)+"</td>\n";
				
				if (grupal){
					html += "         <td >Fecha: "+Utils.getStrSqlDate(nota.getFecha())+"<br/>\n";
					String hora = Utils.getHoraTimestamp(nota.getFecha());
					// An empty time from Utils.getHoraTimestamp is shown as " - ", so the cell
					// never reads a bare "Hora: ".
					if (hora.compareTo("") == 0)
						hora = " - ";
					html += "         Hora: "+hora+"</br>\n";
					
					// "-" is shown when the note records no delivering person; the full name goes
					// in the title and a 15-character version in the cell.
					String quienEntrego = "-";
					if (nota.getPersonaRealizoEntrega() != null)
						quienEntrego=nota.getPersonaRealizoEntrega().getNombreYApellido();
					html += "         <span title=\""+quienEntrego+"\" >Por: "+ManejoString.reduceNombre(quienEntrego, 15)+"</span></td>\n";
				}
				else{
					html += "         <td >"+Utils.getStrSqlDate(nota.getFecha())+"</td>\n"; 
				}
				
				if (grupal) {
					// The group is looked up for each row; its id is passed on only when the
					// record exists, otherwise the devolution link receives null for the group.
					Grupo gr = null;
					if (idGrupo != null)
						gr = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
					html += "         <td > Grupal: "+generarHTMLDevolucionGrupal(nota, gr != null ? gr.getId() : null)+"<br/>\n";
					html += "        Individual: "+super.generarHTMLDevolucion(nota)+"</td>\n";
				}
				else{
					html += "         <td >"; 
					html += super.generarHTMLDevolucion(nota);
					html += "</td>\n";
				}
			
				html += "       </tr>\n";
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosGeneralAlumno");
		}
				
		return html;
	}	
	
	
	/**
	 * Renders the teacher's group devolution for a note. A file link with its antivirus status is
	 * shown only when there is a devolution file and no devolution text. When text exists, a link
	 * opening the devolution modal is shown instead, carrying the note id and the group id.
	 * Without a group qualification, or with neither a file nor text, the cell shows a bold dash.
	 */
	public String generarHTMLDevolucionGrupal(Nota nota, Long idGrupo) throws Exception{
		String html="";
		try{
			if (nota.getCalificacionGrupal() != null)
			{
				if (nota.getCalificacionGrupal().getArchivoDevolucion() != null &&
					nota.getCalificacionGrupal().getDevolucionTexto() == null) {
					String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(nota.getCalificacionGrupal().getArchivoDevolucion());
					
					// The file path is the resource folder plus the activity id and the file name,
					// so devolution files are stored per activity.
					html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSoloArchivo(
							pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+nota.getActividad().getId()+"/"+nota.getCalificacionGrupal().getArchivoDevolucion().getNombre());
					
					html += htmlIconoEscaneoAlerta;
				}
				if (nota.getCalificacionGrupal().getDevolucionTexto() != null) {
					String pathPagina=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion"; 
					// Example: note 15 and group 7 give a URL ending in &idNota=15& followed by
					// PARAMETROS_PAGINAS.ID_GRUPO and then "Nota=7".
					String paginaAjax = pathPagina+"&"+"idNota"+"="+nota.getId()+"&"+PARAMETROS_PAGINAS.ID_GRUPO+"Nota="+idGrupo;
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','"+paginaAjax+"',"
									+"'ventanaModalDevolucion');"; 
					
					html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
				}
			} 
			if (html.compareTo("") == 0)
					html += "<b> - </b>";
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLDevolucionGrupal");
		}
		return html;
	}

	/**
	 * Always renders a link to the devolution modal in edit mode, without checking whether a
	 * devolution exists; desde is forwarded unchanged as a query parameter.
	 */
	public String generarHTMLDevolucionGrupalEditar(Nota nota, Long idGrupo, String desde) throws Exception {
		String html="";
		try{
			
			String pathPagina=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion"; 
			String paginaAjax = pathPagina+"&"+"idNota"+"="+nota.getId()+"&"+PARAMETROS_PAGINAS.ID_GRUPO+"Nota="+idGrupo+
							"&"+"Accion"+"="+ACCIONES_A_REALIZAR.EDITAR+
							"&"+"desde"+"="+desde;
			String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','"+paginaAjax+"',"
							+"'ventanaModalDevolucion');"; 
			html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLDevolucionGrupalEditar");
		}
		return html;
	}


	
	/**
	 * Deletes a group devolution only when Accion is ELIMINAR_DEVOLUCION; any other request does
	 * nothing. The activity id must be posted as idActividad. The group comes from the page, or
	 * from the ID_GRUPO parameter when the page has none, and stays null if neither supplies it.
	 * The files are looked up under the absolute resource folder plus "/" and the activity id, and
	 * the return value is always "".
	 */
	public String eliminarDevolucion() throws Exception {
		try	{
			String accion = pagina.getParameter("Accion");
			if (accion!= null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION)==0)	{
				String pathArchivoAbsoluto = "";
				Long idActividad = new Long(pagina.getParameter("idActividad"));
				Long idGrupo = pagina.getIdGrupo();	
				if (idGrupo == null)
				{
					String idGr = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO);
					if (idGr != null)
						idGrupo = new Long(idGr);
				}
				pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+idActividad;
				controlActividadesGrupo.eliminarDevolucion(idGrupo, idActividad, pathArchivoAbsoluto);
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarDevolucion");
		}
		return "";		
	}
	

	
	// Devuelve, en este orden, las opciones pendientes, a rehacer, prorrogadas y a reenviar
	public Vector actividadesAResponderDelGrupo(Long idGrupo, boolean esGrupo) throws Exception {
		
		// Fills the four option strings in two passes. Open activities (started and not expired)
		// with a delivered note, meaning one with a file, go to redo when in the redo state, or
		// else to resend when not yet graded; undelivered ones go to pending unless graded.
		// Unlocked activities go to redo or, failing that, to extended. Each option's value is the
		// activity id, or "activity-group" when esGrupo is false, e.g. "42-7", so callers that are
		// not on a group page can recover the group.
		Vector result = new Vector();
		
		try{
			String opcionesPendientes = "";
			String opcionesRehacer = "";
			String opcionesProrroga = "";
			String opcionesReenviar = "";
				
			Vector actividadesIniciadasYNoVencidas=null; 
			Vector actividadesDesbloquedas=null;
			Enumeration enumeration = null;
			Nota 	nota=null;
			Actividad actividad=null;			
			
			actividadesIniciadasYNoVencidas = controlActividadesGrupo.getActividadesIniciadasYNoVencidas(idGrupo, pagina.getIdPersona()); 
			
			enumeration = actividadesIniciadasYNoVencidas.elements();
			
			while (enumeration.hasMoreElements()){
				actividad = (Actividad)enumeration.nextElement();
				
				String nombreActividadEstado = actividad.getDescripcion();
				
				String valorOcultoActiv = actividad.getId().toString();
				if (!esGrupo)
					valorOcultoActiv +=	"-"	+ idGrupo.toString();
									
				nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(idGrupo, pagina.getIdPersona(), actividad.getId());
				
				
				// Graded delivered notes match neither branch below, so they appear in no list.
				if (nota!=null && nota.getArchivo() != null)
				{
					// This first pass calls compareTo on alcance without a null check;
					// individual-scope activities are judged by the individual qualification, and
					// all others by the group one.
					if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0){
						nombreActividadEstado+="   ------- [INDIVIDUAL]";
						if (estaEnRehacer(nota, nota.getCalificacionIndividual())) {
							opcionesRehacer+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
						}
						else if (!estaCalificada(nota, nota.getCalificacionIndividual())) 
							opcionesReenviar+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
					}
					else {
						nombreActividadEstado+="   ------- [GRUPAL]";
						if (estaEnRehacer(nota, nota.getCalificacionGrupal())) {
							opcionesRehacer+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
						}
						else if (!estaCalificada(nota, nota.getCalificacionGrupal())) 
							opcionesReenviar+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
					}
				}
				else {
					if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0){
						nombreActividadEstado+="   ------- [INDIVIDUAL]";
						// A missing note counts as pending.
						if (nota == null || !estaCalificada(nota, nota.getCalificacionIndividual())) {
							opcionesPendientes+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
						}
					}
					else
						{
						nombreActividadEstado+="   ------- [GRUPAL]";
						if (nota == null || !estaCalificada(nota, nota.getCalificacionGrupal())) {
							opcionesPendientes+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
						}
					}
				}
			}
			
			
			actividadesDesbloquedas = controlActividadesGrupo.getActividadesDesbloqueadas(idGrupo, pagina.getIdPersona()); 
			enumeration = actividadesDesbloquedas.elements();
			
			
			while (enumeration.hasMoreElements()){
				actividad = (Actividad)enumeration.nextElement();

				String nombreActividadEstado = actividad.getDescripcion();
				String valorOcultoActiv = actividad.getId().toString();
				if (!esGrupo)	valorOcultoActiv +=	"-" + idGrupo.toString();

				// A null alcance leaves the label without a scope tag, and the activity is judged
				// by the group qualification below.
				if (actividad.getAlcance() != null && 
					actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0){
					nombreActividadEstado+="   ------- [GRUPAL]";
				}
				else if (actividad.getAlcance() != null && 
					actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0){
					nombreActividadEstado+="   ------- [INDIVIDUAL]";				
				}
				
				nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(idGrupo,	pagina.getIdPersona(), actividad.getId());
				if (actividad.getAlcance() != null && actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0){
					// Redo takes precedence; the extension category applies only when the note is
					// not in redo.
					if (estaEnRehacer(nota, nota.getCalificacionIndividual()))
						opcionesRehacer+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
					else if (estaEnPlazoProrroga(nota, nota.getCalificacionIndividual())) 
						opcionesProrroga+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
				}
				else{
					if (estaEnRehacer(nota, nota.getCalificacionGrupal()))
						opcionesRehacer+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
					else if (estaEnPlazoProrroga(nota, nota.getCalificacionGrupal())) 
						opcionesProrroga+=getHTMLSeleccionActividad(valorOcultoActiv, nombreActividadEstado);
				}
			}
			
			// generarHTMLEnviarActividad reads these four strings by position 0 to 3, so adding or
			// reordering elements changes which heading each list gets.
			result.addElement(opcionesPendientes);
			result.addElement(opcionesRehacer);
			result.addElement(opcionesProrroga);
			result.addElement(opcionesReenviar);
			return result;			
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "actividadesAResponderDelGrupo");
		}
		// On failure the vector is returned as filled so far, possibly empty.
		return result;	
	}
		
}
