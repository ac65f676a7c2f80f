package helpers.videoconferencia;

import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO_REPETICION;

import helpers.Helper;
import java.io.File;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Persona;
import persistencia.dominio.VideoRepeticion;
import persistencia.dominio.Videoconferencia;
import server.videoconferencia.ControlVideoconferencia;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.archivos.MultiplesAdjuntos;

public class HelperVideoconferencia extends Helper
{

	/**
	 * Atributo control de videoconferencia.
	 */
	protected ControlVideoconferencia controlVideo;


	

	/**
	 * Permite agregar una nueva videoconferencia o modificar una existente.
	 * 
	 * @return el id de la videoconferencia agregada o modificada.
	 * @throws Exception
	 *             si la operacion no pudo ser realizada correctamente.
	 */
	public Long agregarVideoconferencia() throws Exception
	{
		Long retorno = null;

		try
		{
			// Recupero los parametros correspondientes a videoconferencia.
			String nombre = pagina.getParameter("nombreSala");
			String alcance = pagina.getParameter("alcanceSala");

			String[] idModeradores = pagina.getParameterValues("multiplesPersonas");
			String inicio = pagina.getParameter("inicio");
			String fin = pagina.getParameter("fin");
			String descripcion = pagina.getParameter("ContenidoMensaje");
			String grabacion = pagina.getParameter("grabarVideoconferencia");
			String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

			// Recupero las rutas de los archivos adjuntos (si los hay).
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile",
					pagina.getIdPersona());

			// Obtengo la fecha de inicio.
			int ult = inicio.lastIndexOf("/");
			String fInicio = inicio.substring(ult + 1, ult + 5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);

			// Obtengo la hora de inicio.
			int esp = inicio.indexOf(" ");
			String horaInicio = inicio.substring(esp + 1, inicio.length());

			// Concateno.
			Timestamp fechaInicio = Timestamp.valueOf(fInicio + " " + horaInicio + ":00.0");

			// Obtengo la fecha de fin.
			int ult2 = fin.lastIndexOf("/");
			String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

			// Obtengo la hora de fin.
			int esp2 = fin.indexOf(" ");
			String horaFin = fin.substring(esp2 + 1, fin.length());

			// Concateno.
			Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

			// Recupero los parametros necesarios para el control.
			String tipoAulaOComision = TIPO_AULAS.CURSO;
			Long idAulaOComision = pagina.getIdAula();

			if ((alcance.indexOf("comision") >= 0) && (alcance.indexOf("comision_") < 0))
			{
				tipoAulaOComision = TIPO_AULAS.COMISION;
				idAulaOComision = pagina.getIdComision();
			}
			
			
			// Si el tipo de visualizacion es borrador, indico que es borrador.
			String tipoVisualizacion = pagina.getParameter("tipoVisualizacion");
			boolean borrador = false;

			if (tipoVisualizacion.compareTo("borrador") == 0)
				borrador = true;

			boolean grabar = false;

			if ((grabacion != null) && (grabacion.compareTo("Grabar") == 0))
				grabar = true;

			// Recupero el path absoluto de las carpetas de recursos.
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);

			// Verifico si es una nueva Videoconferencia o una modificacion.
			Long idVideoMod = null;
			String idVideo = pagina.getParameter("idVideoconferencia");

			if (idVideo != null)
				idVideoMod = new Long(idVideo);

			// Verifico si hay que eliminar un archivo adjunto el cual ya
			// existia
			// o si es un nuevo archivo nomas.
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);

			// Verifico si es una modificacion o una nueva sala.
			if (idVideoMod == null)
			{
				// Verifico si es una sala con repeticion o no.
				String tipoRepeticion = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_REPETICION);

				// Caso repeticion, invoco al metodo indicado de agregar
				// repeticion.
				if ((tipoRepeticion != null) && (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA) != 0))
				{
					// Agrego el evento con repeticion.
					String termina = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_LIMITE_REP);

					// Verifico que tipo de repeticion es.
					if (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0)
					retorno = controlVideo.agregarVideoRepeticionDia(idVideoMod, tipoAulaOComision, idAulaOComision, pagina.getIdAula(), nombre, 
							alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, idModeradores, descripcion, pathArchivoAbsoluto, 
							archivos, pagina.getIdPersona(), eliminarAdjunto, pagina, grabar, fechaInicio, termina);
				
					if (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0)
					{
						String diaDomingo = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_DOM);
						String diaLunes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_LUN);
						String diaMartes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MAR);
						String diaMiercoles = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MIE);
						String diaJueves = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_JUE);
						String diaViernes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_VIE);
						String diaSabado = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_SAB);

						// Los seteo en booleanos.
						boolean diaDom = false;
						if ((diaDomingo != null) && (diaDomingo.compareTo("true") == 0))
							diaDom = true;
						boolean diaLun = false;
						if ((diaLunes != null) && (diaLunes.compareTo("true") == 0))
							diaLun = true;
						boolean diaMar = false;
						if ((diaMartes != null) && (diaMartes.compareTo("true") == 0))
							diaMar = true;
						boolean diaMie = false;
						if ((diaMiercoles != null) && (diaMiercoles.compareTo("true") == 0))
							diaMie = true;
						boolean diaJue = false;
						if ((diaJueves != null) && (diaJueves.compareTo("true") == 0))
							diaJue = true;
						boolean diaVie = false;
						if ((diaViernes != null) && (diaViernes.compareTo("true") == 0))
							diaVie = true;
						boolean diaSab = false;
						if ((diaSabado != null) && (diaSabado.compareTo("true") == 0))
							diaSab = true;

						retorno = controlVideo.agregarVideoRepeticionSemana(idVideoMod, tipoAulaOComision, idAulaOComision, 
								pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio,
								fechaFin, idModeradores, descripcion, pathArchivoAbsoluto, archivos, 
								pagina.getIdPersona(), eliminarAdjunto, pagina, grabar, fechaInicio, termina,
								diaDom, diaLun, diaMar, diaMie, diaJue, diaVie, diaSab);

					}
					
					// Debo eliminar el archivo de la carpeta de configuracion si se agrega.
					if (archivos != null && archivos.size() > 0)
					{
						// Recupero el primer archivo.
						String rutaNombreArch = (String) archivos.elementAt(0);

						// Obtengo la ruta.
						String ruta = rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("/"));

						// Obtengo el nombre del archivo del path.
						String archivo = rutaNombreArch.substring(rutaNombreArch.lastIndexOf("/") + 1,
								rutaNombreArch.length());

						// Elimino el archivo a partir de la ruta y el nombre.
						new File(ruta, archivo).delete();
					}
				}
				else // Caso que no es repeticion.
				{
					retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
							pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
							idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
							pagina, grabar);
				}
			}
			else	// Caso que es una modificacion de videoconferencia.
			{
				// Verifico que eventos de la repeticion hay que modificar.
				String tipoEvsMod = pagina.getParameter("TipoModificacion");

				if (tipoEvsMod == null)
				{
					// En este caso, es un evento sin repeticion asi que solo
					// lo modifico como siempre.
					retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
							pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
							idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
							pagina, grabar);
				}
				else // En este caso, es un evento con repeticion.
				{
					// Si es un evento unico, lo modifico como siempre.
					if (tipoEvsMod.compareTo("EsteEvento") == 0)
					{
						// Solo se modifica este evento de la repeticion.
						retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
								pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
								idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
								pagina, grabar);
					}
					else
					{
						Vector elemsModificar = new Vector();
						Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideoMod);
						boolean estAnterior = video.getPublicacion().isBorrador();

						// Recupero la diferencia de horas de las fechas.
						long diferencia = fechaFin.getTime() - fechaInicio.getTime();

						// Busco todos los eventos involucrados si es necesario.
						VideoRepeticion evPpal = video.getVideoRepeticion();

						if (tipoEvsMod.compareTo("ProxEvento") == 0)
						{
							Iterator it = evPpal.getVideoconfs().iterator();

							while (it.hasNext())
							{
								Videoconferencia vid = (Videoconferencia) it.next();

								if (vid.getPublicacion().getFechaApertura().after(video.getPublicacion().getFechaApertura()))
									elemsModificar.add(vid);
							}
						}

						if (tipoEvsMod.compareTo("TodosEventos") == 0)
							elemsModificar.addAll(evPpal.getVideoconfs());

						// Debo proporcionarle al helper las personas a las
						// cuales debe notificar.
						Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina
								.getIdPersona());
						Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaOComision);

						Vector moderadoresNotificar = new Vector();
						Vector personasNotificar = new Vector();
						Set personasMod = new HashSet();

						// Recupero los moderadores de la uf.
						if (idModeradores != null)
						{
							for (int i = 0; i < idModeradores.length; i++)
							{
								// Recupero el id de la persona.
								String idModerador_i = idModeradores[i];

								// Genero la persona y la guardo en el set.
								Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
										new Long(idModerador_i));
								personasMod.add(persona);
								moderadoresNotificar.add(persona.getId());
							}
						}

						Set alumnos = new HashSet();

						// Recupero los alumnos asociados a la uf si elegio asi.
						if (((alcance.compareTo("Algunos alumnos comision") == 0) || (alcance.compareTo("Algunos alumnos aula") == 0))
								&& (idAlumnos_alcance != null))
						{
							for (int i = 0; i < idAlumnos_alcance.length; i++)
							{
								// Recupero el id de la persona.
								String idPersonasAsociar_i = idAlumnos_alcance[i];

								// Genero la persona y la guardo en el set.
								Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
										new Long(idPersonasAsociar_i));
								alumnos.add(persona);

								// Tambien lo ingreso en las personas a
								// notificar.
								personasNotificar.add(persona.getId());
							}
						}

						Long idComAlc = null;

						if (alcance.indexOf("Alumnos comision_") >= 0)
						{
							String[] datosAlc = alcance.split("_");
							idComAlc = new Long(datosAlc[1]);
						}

						if (!borrador)
						{
							if ((alcance.compareTo("Algunos alumnos comision") != 0) && (alcance.compareTo("Algunos alumnos aula") != 0))
							{
								if (tipoAulaOComision.compareTo(TIPO_AULAS.COMISION) == 0)
									personasNotificar = controlVideo.getIdsPersonasComisionNotificar(pagina.getIdAula(), idAulaOComision,
											alcance);
								else
									personasNotificar = controlVideo.getIdsPersonasAulaNotificar(idAulaOComision, alcance);
							}
							
							// Si lo solicito por el listado de comisiones, verifico a que comision se sale.
							if (idComAlc != null)
								personasNotificar = controlVideo.getIdsPersonasComisionNotificar(pagina.getIdAula(), idComAlc, "Todos comision");
						}
						
						// Verifico si el moderador se encuentra en las personas a notificar y lo quito.
						for (int j = 0; j < moderadoresNotificar.size(); j++)
						{
							Long idMod = (Long) moderadoresNotificar.elementAt(j);
							boolean encontrado = false;

							for (int i = 0; i < personasNotificar.size() && !encontrado; i++)
							{
								Long idPers = (Long) personasNotificar.elementAt(i);

								if (idPers.equals(idMod))
								{
									encontrado = true;
									personasNotificar.remove(i);
								}
							}
						}

						// Actualizo el evento original.
						retorno = controlVideo.agregarModVideoconferenciaRepeticion(video.getId(), null, aula, nombre, alcance, alumnos, borrador,
								fechaInicio, fechaFin, personasMod, descripcion, pathArchivoAbsoluto, archivos, autor, eliminarAdjunto,
								grabar, personasNotificar, moderadoresNotificar);

						// Modifico cada evento.
						Timestamp fechaIniModRep = null;
						Timestamp fechaFinModRep = null;

						for (int k = 0; k < elemsModificar.size(); k++)
						{
							Videoconferencia tMod = (Videoconferencia) elemsModificar.elementAt(k);

							// En repeticiones diarias o semanales actualizo solo la hora,
							// conservando el dia de cada evento.
							if ((video.getVideoRepeticion().getTipoRepeticion().compareTo("Semana") == 0)
									|| (video.getVideoRepeticion().getTipoRepeticion().compareTo("Dia") == 0))
							{
								tMod.getPublicacion().getFechaApertura().setHours(fechaInicio.getHours());
								tMod.getPublicacion().getFechaApertura().setMinutes(fechaInicio.getMinutes());

								fechaIniModRep = tMod.getPublicacion().getFechaApertura();
								fechaFinModRep = new Timestamp(tMod.getPublicacion().getFechaApertura().getTime() + diferencia);
							}

							retorno = controlVideo.agregarModVideoconferenciaRepeticion(tMod.getId(), null, aula, nombre, alcance, alumnos, borrador,
									fechaIniModRep, fechaFinModRep, personasMod, descripcion, pathArchivoAbsoluto, archivos, autor, eliminarAdjunto,
									grabar, personasNotificar, moderadoresNotificar);
						}

						// Debo eliminar el archivo de la carpeta de configuracion si se agrega.
						if (archivos != null && archivos.size() > 0)
						{
							// Recupero el primer archivo.
							String rutaNombreArch = (String) archivos.elementAt(0);

							// Obtengo la ruta.
							String ruta = rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("/"));

							// Obtengo el nombre del archivo del path.
							String archivo = rutaNombreArch.substring(rutaNombreArch.lastIndexOf("/") + 1, rutaNombreArch.length());

							// Elimino el archivo a partir de la ruta y el nombre.
							new File(ruta, archivo).delete();
						}
						
						// Recupero los datos para notificar.
						Aula aulaPpal = aula;
						String nombreCom = "";
						Long idComision = null;

						if (tipoAulaOComision.compareTo(TIPO_AULAS.COMISION) == 0)
						{
							aulaPpal = video.getAula().getAulaCompuesta();
							nombreCom = "Comisi\u00f3n: \"" + video.getAula().getNombre() + "\"";
							idComision = idAulaOComision;
						}

						Long idOrg = pagina.getIdOrganizacion();
						boolean historial = pagina.isHistorial();
						String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
						
						boolean notificar = false;
						boolean notificarModificar = false;
						
						if (!borrador)
						{
							notificar = true;
							
							if (!estAnterior)
								notificarModificar = true;
						}
						
						// Si no es borrador debo notificar.
						if (notificar)
						{
							// Debo notificar a todas las personas.
							String msjVideo = "Ud. posee una nueva videoconferencia ";
							String asunto = "Creaci\u00f3n de videoconferencia";

							if (notificarModificar)
							{
								msjVideo = "Se ha modificado la videoconferencia ";
								asunto = "Modificaci\u00f3n de videoconferencia ";
							}

							String cuerpoPers = msjVideo + " llamada \"" + video.getNombreMostrar() + "\", \n\n";
							cuerpoPers += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
							cuerpoPers += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\". \n\n";
							cuerpoPers += "Para visualizar la videoconferencia ";

							String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, pagina
									.getIdAula(), idComision, null, historial, anioHist);

							// --------------- MODERADORES ----------------

							String cuerpoMod = msjVideo + " llamada \"" + video.getNombreMostrar() + "\" que debe moderar \n\n";
							cuerpoMod += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
							cuerpoMod += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
							cuerpoMod += "Para visualizar la videoconferencia ";

							String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, pagina
									.getIdAula(), idComision, null, historial, anioHist);

							// Seteo en la sesion los parametros de notificacion.
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "Videoconferencia");
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, pagina.getIdAula());
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "Videoconferencia");
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, pagina.getIdAula());
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, asunto);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);
						}
						
					}
				}
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarVideoconferencia");
		}

		return retorno;
	}

	
}
