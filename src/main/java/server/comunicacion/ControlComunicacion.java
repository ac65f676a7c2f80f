/*
 * Reads and maintains the entries of a classroom's communication resources: news, board, calendar,
 * FAQ and group notes. Each method first finds the Comunicacion attached to an Aula, Comision or
 * Grupo, then works on the Texto objects whose comunicacion.id matches it. Object lookups and
 * filter queries go through the Persistencia object. Paging, counting and text search run SQL over
 * the connection inherited from Control. A publication counts as visible when it is not a draft
 * and is either always shown or inside its opening and closing dates relative to today. The catch
 * blocks pass the exception to Utils.generarExcepcion and, where control comes back, return an
 * empty or neutral value; several also roll back.
 */
package server.comunicacion;

import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_RECURSO;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Anotador;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comentario;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.FAQ;
import persistencia.dominio.Grupo;
import persistencia.dominio.Novedad;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Pizarron;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.Control;
import server.aula.ControlAula;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.Utils;

/**
 * Inherits conexionSQL, getConexionSQL and ejecutarSQL from Control; the SQL-based methods below
 * depend on that connection being set by a constructor.
 */
public class ControlComunicacion extends Control {
	/**
	 * Left null by the Connection-only constructor, so an instance built that way can run the two
	 * SQL paging and counting methods but not the object-query methods.
	 */
	private Persistencia persistencia = null;
	private boolean ultimo;
	private int cantidadTotalTextos;
	public boolean porComision = false;

	public ControlComunicacion(Persistencia persistencia) {
		this.persistencia = persistencia;
	}
	
	/**
	 * Sets the inherited connection only; suited to getIdDeTextosPublicosPorCantidad and
	 * getCantidadDeTextosPublicos, which use no Persistencia.
	 */
	public ControlComunicacion(Connection conexion) {
		conexionSQL=conexion;
	}
	
	/**
	 * Needed by the alert methods, which hand getConexionSQL() to ControlGeneral, and by the text
	 * search, which prepares statements on the connection.
	 */
	public ControlComunicacion(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		conexionSQL=conexion;
	}
	
	/**
	 * Returns every Texto of one communication resource, with no publication filter and no
	 * ordering, for editing screens. The id is matched against Grupo, then Comision, then Curso,
	 * and otherwise read as an organization. Grupo is tested first because a Grupo is assignable
	 * to Comision elsewhere in this class, so a group id could also pass the Comision test. An
	 * unmatched type or a resource that has no communication yet gives an empty Vector.
	 */
	public Vector getTextosABM(Long idAula, String tipoComunicacion) throws Exception {
		Vector textos = new Vector();

		try {
			Aula aula=null;
			if (persistencia.existeObjetoPorId(Grupo.class.getName(), idAula)) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				aula= controlGrupo.getGrupo(idAula); //tiene todas las comunicaciones del grupo
			} else if (persistencia.existeObjetoPorId(Comision.class.getName(), idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula= controlAula.getComision(idAula); //tiene todas las comunicaciones de la comision
			} else if (persistencia.existeObjetoPorId("persistencia.dominio.Curso", idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getCurso(idAula); //tiene todas las comunicaciones del curso
			} else {//si no es grupo, comision ni curso, se toma la organizacion
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getOrganizacion(idAula);
			}
			
			String filtro="";
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				comunicacion = aula.getNovedad();
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)
				comunicacion = aula.getPizarron();
			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) 
				comunicacion = aula.getCalendario();
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) 
				comunicacion = aula.getFaq();
			
			// The notes case reloads the id as a Grupo whatever kind of aula was found above, so
			// it only finds a communication when idAula is a group.
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				comunicacion = controlGrupo.getGrupo(idAula).getAnotador();
			}
			if (comunicacion != null) {
				idComunicacion=comunicacion.getId();
			
				// Builds a filter such as "comunicacion.id == 42", selecting texts by the
				// communication's id.
				filtro = new StringBuffer("comunicacion.id == ").append(idComunicacion).toString();
				textos = persistencia.getObjectosPorClaseYFiltro(Texto.class.getName(),	filtro);
				return textos;
			} else
				return new Vector();
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getTextos");
			return textos;
		}		
	}
	
	/**
	 * Returns the ids of the published texts of one communication, newest first, one page at a
	 * time through MySQL's LIMIT offset, count. For example indiceIni 20 and cantidad 10 gives
	 * rows 21 to 30. The caller reads ID_TXT from the ResultSet and owns it; null is returned on
	 * failure.
	 */
	public ResultSet getIdDeTextosPublicosPorCantidad(Long idComunicacion, int indiceIni, int cantidad) throws Exception {
		try {
			// Today's date from Utils.hoySqlDate shifted forward by the fixed 10800000 ms;
			// getCantidadDeTextosPublicos applies the same shift, so the count and the pages judge
			// visibility against the same instant.
			Timestamp fechaHoy = new Timestamp(Utils.hoySqlDate().getTime()+10800000L);	
			
			String sql="";
			sql= "   select txt.ID as ID_TXT from "; 
			sql+= "  ( ";
			sql+= "    ( ";
			// Joins on the internal COMUNICACION_ID key but filters on the communication's ID
			// column, the same id the object filters use.
			sql+= "        TEXTO txt inner join COMUNICACION c on (txt.COMUNICACION_ID = c.COMUNICACION_ID and  c.ID = "+idComunicacion+" ) ";
			sql+= "    ) ";
			// Drafts are excluded in the join itself, so a draft never reaches the date tests
			// below.
			sql+= "    inner join PUBLICACION pub on (txt.PUBLICACION_ID = pub.PUBLICACION_ID and pub.BORRADOR = false ) ";
			sql+= "  ) ";
			// Four visibility cases: always, between opening and closing, from opening on, and up
			// to closing. Both bounds are inclusive and are compared against fechaHoy rendered by
			// Timestamp.toString as "yyyy-mm-dd hh:mm:ss.f".
			sql+= " where  ((pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.SIEMPRE+"\") || "; //sin fecha
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN +"\" && pub.FECHA_APERTURA <='"+fechaHoy.toString()+"'  && '"+fechaHoy.toString()+"'<=pub.FECHA_CIERRE )  || "; //entre fechas
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && pub.FECHA_APERTURA <='"+fechaHoy.toString()+"' )  || "; //desde
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && '"+fechaHoy.toString()+"'<=pub.FECHA_CIERRE )) "; //hasta
	        sql+= " order by txt.FECHA DESC  ";
	        sql+=" LIMIT "+indiceIni+", "+cantidad;
	        return ejecutarSQL(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
			Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getIdDeTextosPublicosPorCantidad");
			return null;
		}
	}
	
	/**
	 * Counts the texts that getIdDeTextosPublicosPorCantidad would page through, using the same
	 * joins and visibility conditions, so callers can compute the number of pages. For example, 23
	 * texts with pages of 10 gives 3 pages.
	 */
	public int getCantidadDeTextosPublicos(Long idComunicacion) throws Exception {
		try {
			Timestamp fechaHoy = new Timestamp(Utils.hoySqlDate().getTime()+10800000L);	
			
			String sql="";
			sql= "   select count(*) as cantidad from "; 
			sql+= "  ( ";
			sql+= "    ( ";
			sql+= "        TEXTO txt inner join COMUNICACION c on (txt.COMUNICACION_ID = c.COMUNICACION_ID and  c.ID = "+idComunicacion+" ) ";
			sql+= "    ) ";
			sql+= "    inner join PUBLICACION pub on (txt.PUBLICACION_ID = pub.PUBLICACION_ID and pub.BORRADOR = false ) ";
			sql+= "  ) ";
			sql+= " where  ((pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.SIEMPRE+"\") || "; //sin fecha
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && pub.FECHA_APERTURA <='"+fechaHoy.toString()+"'  && '"+fechaHoy.toString()+"'<=pub.FECHA_CIERRE )  || ";   //entre fechas
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && pub.FECHA_APERTURA <='"+fechaHoy.toString()+"' )  || "; //desde
            sql+= " (pub.TIPO_PUBLICACION=\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && '"+fechaHoy.toString()+"'<=pub.FECHA_CIERRE )) "; //hasta
	        // The ordering has no effect on a single count(*) row; it mirrors the paging query.
	        sql+= " order by txt.FECHA DESC  ";

	        ResultSet resultado=ejecutarSQL(sql);
	        // count(*) without GROUP BY yields exactly one row, so this first next() positions on
	        // the result; the value is read as a string and parsed.
	        resultado.next();
	        return (new Integer(resultado.getString("cantidad"))).intValue();
		} catch (Exception ex) {
			ex.printStackTrace();
			Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCantidadDeTextosPublicos");
			// A failure also yields 0, the same as a communication with no visible texts.
			return 0;
		}
	}
	
	/**
	 * Plain lookup by id with no catch, so lookup errors reach the caller; inside
	 * modificaOAgregaTexto they end in its rollback.
	 */
	public Texto getTexto(Long idTexto) throws Exception {
		return (Texto) persistencia.getObjectoPorId(Texto.class.getName(), idTexto);
	}
	
	/**
	 * Creates a Texto when idTexto does not exist, otherwise updates it, and returns the text's
	 * id, or null after a rollback on any failure. On creation it also makes the resource's
	 * Comunicacion if missing, builds the Publicacion and notifies the aula's participants. On
	 * update it creates or edits the Publicacion and can drop the attachment. Both paths then set
	 * the title, content, event date, comments flag and any new attachment.
	 */
	public Long modificaOAgregaTexto(String nivel, Long idTexto, String tituloTexto, String contenidoTexto, String tipoComunicacion, Long idAula,
			Long idPersona,String dia, String mes, String anio,String pathArchivoAbsoluto,String eliminarAdjunto,
			Vector archivos, boolean conComentarios, boolean borrador, String tipoPublicacion,
			Timestamp fechaInicio, Timestamp fechaFin) throws Exception {
		try {
			Comunicacion comunicacion = null;
			Persona persona = null;
			
			ControlAula controlAula = new ControlAula(persistencia);
			Texto texto;
			
			// Existence of idTexto is what picks between creating and editing, so callers pass an
			// unused id to create.
			if (!persistencia.existeObjetoPorId(Texto.class.getName(), idTexto)) {
				texto = new Texto();
				texto.setFecha(Utils.hoySqlDate());
				texto.setConComentarios(conComentarios);
				
				Participante participante=null;
				// Default generator label; the calendar type keeps it because no branch below
				// replaces it for calendars.
				String publicGeneradaPor="Comunicaciones";
				
				// The board belongs to a commission, so the author's participant record is reached
				// through the commission membership rather than the aula membership used for the
				// other types.
				if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
					participante = controlAula.getParticipanteComision(idAula, idPersona).getParticipante();
					publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_PIZARRON;
				}
				// Notes belong to a group and need no participant. Every type other than notes and
				// board reads the aula participant here, before the news, FAQ and calendar
				// branches dereference participante.getAula().
				if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
					ControlGrupo controlGrupo = new ControlGrupo(persistencia);
					Grupo grupo = controlGrupo.getGrupo(idAula);
					comunicacion = grupo.getAnotador();
					if (comunicacion == null) {
						// Lazily creates the group's notes communication on its first text and
						// links it to the group; the news, board, FAQ and calendar branches follow
						// the same create-if-missing pattern.
						comunicacion = new Anotador();
						grupo.setAnotador((Anotador) comunicacion);
					} 
					publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_ANOTADOR;
				} else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)!=0)
					participante = controlAula.getParticipante(idAula, idPersona);
				
				if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0) {
					comunicacion = participante.getAula().getNovedad();
					if (comunicacion == null) {
						comunicacion = new Novedad();
					}
					// The setter runs even when the communication already existed, which just
					// re-links the same object.
					participante.getAula().setNovedad((Novedad) comunicacion);
					publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_NOTICIAS;
				}
				if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
					// The board is taken from the Comision loaded by idAula, not from the
					// participant, because the board hangs off the commission.
					Comision comision = (Comision) persistencia.getObjectoPorId(Comision.class.getName(), idAula);
					comunicacion = comision.getPizarron();
					if (comunicacion == null) {
						comunicacion = new Pizarron();
					}
					comision.setPizarron((Pizarron)comunicacion);
				}
					
				if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) {
					comunicacion = participante.getAula().getFaq();
					if (comunicacion == null) {
						comunicacion = new FAQ();
					}
					participante.getAula().setFaq((FAQ) comunicacion);
					publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_FAQ;
				}
				
				if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) {
					comunicacion = participante.getAula().getCalendario();
					if (comunicacion == null) {
						comunicacion = new Calendario();
					}
					participante.getAula().setCalendario((Calendario) comunicacion);
				}
				
				// The text is persisted before the Publicacion is built because setIdsGenera below
				// reads texto.getId().
				persistencia.hacerPersistente(texto);
				
				Publicacion publicacion=new Publicacion();
				publicacion.setBorrador(borrador);
				publicacion.setTipoPublicacion(tipoPublicacion);
				publicacion.setFechaApertura(fechaInicio);
				publicacion.setFechaCierre(fechaFin);
				// Stores the text's id as a string in the publication, linking it back to the text
				// that generated it.
				publicacion.setIdsGenera(texto.getId().toString());
				publicacion.setGeneradoPor(publicGeneradaPor);
				persistencia.hacerPersistente(publicacion);
				texto.setPublicacion(publicacion);
				
				texto.setComunicacion(comunicacion);
				persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), idPersona); 
				texto.setPersona(persona);
				ControlGeneral controlGeneral =	new ControlGeneral(persistencia);
				// Gets the people of the aula and sends them a notification whose message contains
				// the communication type; this happens only on creation, not on edits.
				Vector participantesAula =controlAula.getPersonasParticipanteAula(idAula,null,null);
				controlGeneral.enviarNotificacion(participantesAula,
						new StringBuffer("vemos el mensaje para ").append(tipoComunicacion).toString());
			} else {
				// The author is kept from the stored text, so an edit by another person does not
				// change the recorded author and new attachments are filed under the original
				// author.
				texto = getTexto(idTexto);
				persona = texto.getPersona();
				
				//texto sin publicacion asociada
				if (texto.getPublicacion()==null) {
					Publicacion publicacion=new Publicacion();
					publicacion.setBorrador(borrador);
					publicacion.setTipoPublicacion(tipoPublicacion);
					publicacion.setFechaApertura(fechaInicio);
					publicacion.setFechaCierre(fechaFin);
					String publicGeneradaPor="Comunicaciones";
					if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
						publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_PIZARRON;
					}
					if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0)
						publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_ANOTADOR;
					if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0) {
						publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_NOTICIAS;
					}
					if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) 
						publicGeneradaPor=TIPO_PUBLICACION.GENERADA_POR_FAQ;
					publicacion.setGeneradoPor(publicGeneradaPor);
					publicacion.setIdsGenera(texto.getId().toString());
					persistencia.hacerPersistente(publicacion);
					texto.setPublicacion(publicacion);
				} else {
					// An existing publication is updated in place with the new draft flag, type
					// and dates.
					texto.getPublicacion().setBorrador(borrador);
					texto.getPublicacion().setTipoPublicacion(tipoPublicacion);
					texto.getPublicacion().setFechaApertura(fechaInicio);
					texto.getPublicacion().setFechaCierre(fechaFin);
				}
				// The attachment is removed only when eliminarAdjunto is exactly "SI". The link is
				// cleared before the Archivo object is deleted; the file on disk is left untouched
				// here.
				if (eliminarAdjunto!= null && eliminarAdjunto.compareTo("SI") == 0) {
					Archivo archivo = texto.getArchivo();
					texto.setArchivo(null);
					if (archivo != null)
						persistencia.deletePersistente(archivo);				
				}
			}
			
			// From here on both branches share the steps; only calendar texts get an event date,
			// built from the day, month and year strings.
			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) {
				texto.setFechaEvento(Utils.getTimestamp(dia,mes,anio));
			}
			// Title and content are passed through ManejoString.transformaSimbolosAHTML on every
			// save, new or edited.
			texto.setTitulo(ManejoString.transformaSimbolosAHTML(tituloTexto));
			texto.setContenido(ManejoString.transformaSimbolosAHTML(contenidoTexto));
			
			// For FAQ texts the comments flag set at creation stays; edits do not change it.
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)!=0) {
				texto.setConComentarios(conComentarios);
			}
				
			// A non-empty archivos vector stores one new attachment under the author. The result
			// holds the Archivo at index 0 and a boolean as a string at index 1. The new Archivo
			// replaces any existing link without deleting the old Archivo object.
			if(!archivos.isEmpty()){
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);

				Vector resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, persona, pathArchivoAbsoluto,tipoComunicacion);
				
				Archivo archivo = (Archivo) resultados.elementAt(0);
				boolean agregoComentario=Boolean.parseBoolean((String) resultados.elementAt(1));
				texto.setArchivo(archivo);
			}
			
		return  texto.getId();
		
		} catch (Exception ex) {
			// Any failure on either path rolls back the persistence work, and the caller then
			// receives null instead of an id.
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "modificaOAgregaTexto");
			return null;
		}
	}

	/**
	 * Deletes each text whose id is in idTextosEliminar, whose elements must be Long. For each one
	 * it removes the attachment file found at pathArchivos + "/" + file name if it exists, then
	 * the publication, then the text. It returns TEXTOS.ELIMINACION_DE_DATOS_EXITOSA, or a fixed
	 * error message after a rollback if any step fails.
	 */
	public String eliminaTextos(Vector idTextosEliminar, String pathArchivos) throws Exception {
		try {
			for (Enumeration enumeration = idTextosEliminar.elements(); enumeration.hasMoreElements();) {
				Long idTexto = (Long) enumeration.nextElement();
				Texto texto = (Texto) persistencia.getObjectoPorId(Texto.class.getName(), idTexto);

				String pathArchivo = "";
				
				if (texto.getArchivo() != null) {
					pathArchivo = new StringBuffer(String.valueOf(pathArchivos)).append("/").append(texto.getArchivo().getNombre()).toString();
					File f = new File(pathArchivo);
					if (f.exists()) {
						f.delete();
					} 
				}
				if (texto.getPublicacion() != null) {
					Publicacion pub=texto.getPublicacion();
					// The link is cleared before the Publicacion is deleted, so the text does not
					// point to a deleted object when it is itself deleted.
					texto.setPublicacion(null);
					persistencia.deletePersistente(pub);
				}
				persistencia.deletePersistente(texto);
			}
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "eliminaTextos");
			return "Error en la Eliminación de los Datos";
		}
	}
	
	/**
	 * Tells whether the commission's board has any visible text created since the person last
	 * opened the board. The person must belong to the commission: with no ParticipanteComision,
	 * elementAt(0) throws, and the catch returns false. A commission without a board also gives
	 * false.
	 */
	public boolean alertaPizarron(Long idComision, Long idPersona) throws Exception {
		try {
			String filtro = new StringBuffer(" comision.id == ").append(idComision).append(" & participante.persona.id == ").append(idPersona).toString();
			Vector participantesComision = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),filtro);		
			ParticipanteComision participanteComision= (ParticipanteComision) participantesComision.elementAt(0);
			Participante participante = participanteComision.getParticipante();
				
			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
	
			// The last access to the board comes from ControlGeneral, which is given this
			// instance's SQL connection, so the object must have been built with one.
			Timestamp fechaUltimoAcceso=controlGeneral.ultimoAccesoARecursoOAula(idComision, idPersona, RECURSOS.PIZARRON, participante, participanteComision);
			
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			String imports="import java.sql.Timestamp";
			
			// Declares the query parameters by name; the values passed to getObjectosPorClase must
			// follow the same order: fechaUltimoAcceso, then fechaHoy.
			String parametros="java.sql.Timestamp fechaUltimoAcceso";
			
			String filtroFecha=" & fecha >= fechaUltimoAcceso";
			
			comunicacion = participanteComision.getComision().getPizarron();
			
			if (comunicacion == null) //si el pizarron es null para la comision, no va a tener alertas
				return false;
			else {
				idComunicacion=comunicacion.getId();
				
				// From here the filter selects texts of the board rather than the membership used
				// above.
				filtro = new StringBuffer(" comunicacion.id == ").append(idComunicacion).toString();
			}
				
			// Unlike the SQL methods, this "today" carries no added offset.
			Timestamp fechaHoy=Utils.hoySqlDate();
			parametros+=", java.sql.Timestamp fechaHoy";
			
			String filtroPublic=" && publicacion.borrador == false";
			filtroPublic+=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || "; //sin fecha
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN +"\" && publicacion.fechaApertura <=fechaHoy  && fechaHoy<=publicacion.fechaCierre )  || "; //entre fechas
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy )  || "; //desde
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && fechaHoy<=publicacion.fechaCierre )) ";//hasta
			
			// Results are sorted, but only whether the Vector is empty decides the alert.
			Vector textos= persistencia.getObjectosPorClase(Texto.class.getName(), "fecha descending",	
	    			 new StringBuffer(filtro).append(filtroFecha).append(filtroPublic).toString(),
	    			"",parametros, fechaUltimoAcceso, fechaHoy, null);
			
			if (textos.size() == 0)
				return false;
			else
				return true;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "alertaPizarron");
			return false;
		}
	}
	
	/**
	 * Tells whether a news, calendar or FAQ resource has a visible, non-deleted text created since
	 * the person's last access to it. Any other type leaves the communication null and returns
	 * false. The person is looked up as an aula participant first and, failing that, through
	 * commission membership. Only in that second case is participanteComision non-null when passed
	 * to ControlGeneral.
	 */
	public boolean alertaComunicacion(String tipoComunicacion, Long idAula, Long idPersona) throws Exception {
		try {
			String filtro = new StringBuffer(" aula.id == ").append(idAula).append(" & persona.id == ").append(idPersona).toString();
			Timestamp fechaUltimoAcceso = null;
			Vector participantes = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(), filtro);
			Participante participante = null;
			ParticipanteComision participanteComision = null;
			
			if (participantes.size() != 0) {
				participante = (Participante) participantes.elementAt(0);			
			} else {
				String filtroComision = new StringBuffer(" comision.id == ").append(idAula).append(" & participante.persona.id == ").append(idPersona).toString();
				Vector participantesComision = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),filtroComision);
				// If the person is in neither the aula nor the commission, this throws and the
				// catch returns false.
				participanteComision = (ParticipanteComision) participantesComision.elementAt(0);
				participante = participanteComision.getParticipante();
			}
			
			filtro += new StringBuffer(" & recurso.nombre == \"").append(tipoComunicacion).append("\"").toString();
			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
			fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,idPersona,tipoComunicacion, participante, participanteComision);
			
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			String imports="import java.sql.Timestamp";
			
			String parametros="java.sql.Timestamp fechaUltimoAcceso";
			
			String filtroFecha=" & fecha >= fechaUltimoAcceso";
			
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				comunicacion = participante.getAula().getNovedad();
			String filtroMostrarAlerta = "";
			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) {
				comunicacion = participante.getAula().getCalendario();
				// Calendar entries raise an alert only when their generarAlerta flag is set; news
				// and FAQ texts are not filtered on it.
				filtroMostrarAlerta = " & generarAlerta == true"; 
			}
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0)
				comunicacion = participante.getAula().getFaq();
			if (comunicacion == null) //si la comunicacion es null para un aula, no va a tener alertas
				return false;
			else {
				idComunicacion=comunicacion.getId();
				
				// The filter is rebuilt here, so the participant and resource conditions added
				// above do not reach the text query; texts marked eliminado are left out.
				filtro = new StringBuffer(" comunicacion.id == ").append(idComunicacion).append(" && eliminado == false").toString();
			}
			Timestamp fechaHoy=Utils.hoySqlDate();
			parametros+=", java.sql.Timestamp fechaHoy";
			
			String filtroPublic=" && publicacion.borrador == false";
			filtroPublic+=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || "; //sin fecha
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN +"\" && publicacion.fechaApertura <=fechaHoy  && fechaHoy<=publicacion.fechaCierre )  || "; //entre fechas
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy )  || "; //desde
            filtroPublic+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && fechaHoy<=publicacion.fechaCierre )) ";//hasta
			
			// The filter is joined in this order: communication, creation date since last access,
			// the calendar alert flag if any, then publication visibility.
			Vector textos= persistencia.getObjectosPorClase(Texto.class.getName(), "fecha descending",	
	    			 new StringBuffer(filtro).append(filtroFecha).append(filtroMostrarAlerta).append(filtroPublic).toString(),
	    			"",parametros, fechaUltimoAcceso, fechaHoy, null);
			
			if (textos.size() == 0)
				return false;
			else
				return true;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "alertaComunicacion");
			return false;
		}
	}
	
	/**
	 * Returns calendar events of the person's aula for one month. With vencidos, it covers from
	 * the start of the month to the start of today, capped at the month's end, newest first.
	 * Otherwise it covers from the later of today and the month start up to the month's end,
	 * soonest first. For a past month with vencidos false, the start (today) is after the end, so
	 * the result is empty. The upper bound is exclusive.
	 */
	public Vector getEventosCalendario(int mes, int anio, Long idAula, Long idPersona,boolean vencidos) throws Exception {
		try {
			Vector eventosCalendario=new Vector();
			String filtro = new StringBuffer(" aula.id == ").append(idAula).append(" & persona.id == ").append(idPersona).toString();
			Vector participantes = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(), filtro);
			// The person must be a participant of the aula; otherwise elementAt(0) throws and the
			// catch returns an empty Vector.
			Participante participante = (Participante) participantes.elementAt(0);
			
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaInicio, java.sql.Timestamp fechaFin";
			String filtroFecha=" & fechaEvento >= fechaInicio & fechaEvento < fechaFin";

			if (participante.getAula().getCalendario() == null) { //sin calendario no hay eventos
				
				return eventosCalendario;
			} else {
				
				filtro = new StringBuffer(" comunicacion.id == ").append(participante.getAula().getCalendario().getId()).toString();
			}
			
			String ordenamiento = "";
			Timestamp fechaInicio = null;
			Timestamp fechaFin = null;
			
			if (vencidos) {
				ordenamiento = "fechaEvento descending";
				fechaInicio = Utils.fechaInicioMes(mes, anio);
				fechaFin = Utils.comienzoDia(Utils.hoySqlDate());  //hasta hoy
				// Example: asking for a month that is already over makes today's start later than
				// the month's end, so the end is pulled back and the whole month is returned.
				if (fechaFin.after(Utils.fechaFinMes(mes, anio))) {
					fechaFin = Utils.fechaFinMes(mes, anio); //hasta fin mes
				} 
			} else {
				ordenamiento = "fechaEvento ascending"; 
				fechaInicio = Utils.comienzoDia(Utils.hoySqlDate());  //desde hoy
				// Example: asking for a future month puts today before the month's start, so the
				// range starts at the month's first day instead.
				if (fechaInicio.before(Utils.fechaInicioMes(mes, anio))) {
					fechaInicio = Utils.fechaInicioMes(mes, anio);
				} 
				fechaFin = Utils.fechaFinMes(mes, anio); //hasta fin mes
			}
			 
			eventosCalendario= persistencia.getObjectosPorClase(Texto.class.getName(), ordenamiento, new StringBuffer(filtro).append(filtroFecha).toString(), "",
					parametros, fechaInicio, fechaFin, null);
			
			return eventosCalendario;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getEventosCalendario");
			return new Vector();
		}
	}
	
	/**
	 * Same month window and ordering as getEventosCalendario, but the person is looked up by
	 * commission membership and the commission's calendar is read.
	 */
	public Vector getEventosCalendarioComision(int mes, int anio, Long idCom, Long idPersona,boolean vencidos) throws Exception {
		try {
			Vector eventosCalendario=new Vector();
			String filtro = new StringBuffer(" comision.id == ").append(idCom).append(" & participante.persona.id == ").append(idPersona).toString();
			Vector participantes = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(), filtro);
			// With no membership, elementAt(0) throws and the catch returns an empty Vector.
			ParticipanteComision participante = (ParticipanteComision) participantes.elementAt(0);
			
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaInicio, java.sql.Timestamp fechaFin";
			String filtroFecha=" & fechaEvento >= fechaInicio & fechaEvento < fechaFin";

			if (participante.getComision().getCalendario() == null) { //sin calendario no hay eventos
				return eventosCalendario;
			} else {
				filtro = new StringBuffer(" comunicacion.id == ").append(participante.getComision().getCalendario().getId()).toString();
			}

			String ordenamiento = "";
			Timestamp fechaInicio = null;
			Timestamp fechaFin = null;

			if (vencidos) {
				ordenamiento = "fechaEvento descending";
				fechaInicio = Utils.fechaInicioMes(mes, anio);
				fechaFin = Utils.comienzoDia(Utils.hoySqlDate());  //hasta hoy
				if (fechaFin.after(Utils.fechaFinMes(mes, anio))) {
						fechaFin = Utils.fechaFinMes(mes, anio); //hasta fin mes
				} 
			} else {
				ordenamiento = "fechaEvento ascending"; 
				fechaInicio = Utils.comienzoDia(Utils.hoySqlDate());  //desde hoy
				if (fechaInicio.before(Utils.fechaInicioMes(mes, anio))) {
					fechaInicio = Utils.fechaInicioMes(mes, anio);
				}
				fechaFin = Utils.fechaFinMes(mes, anio); //hasta fin mes
			 } 
			eventosCalendario= persistencia.getObjectosPorClase(Texto.class.getName(), ordenamiento, new StringBuffer(filtro).append(filtroFecha).toString(), "",
					parametros, fechaInicio, fechaFin, null);
			return eventosCalendario;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getEventosCalendarioComision");
			return new Vector();
		}
	}

	/**
	 * Same month window and ordering as getEventosCalendario, for a group's calendar. No
	 * membership check is made; the group is loaded directly by id.
	 */
	public Vector getEventosCalendarioGrupo(int mes, int anio, Long idGrupo, boolean vencidos) throws Exception {
		try {
			Vector eventosCalendario=new Vector();
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaInicio, java.sql.Timestamp fechaFin";
			String filtroFecha=" & fechaEvento >= fechaInicio & fechaEvento < fechaFin";
			
			String filtro="";
			Grupo grupo = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
				
			if (grupo.getCalendario() == null)
				return eventosCalendario;
			filtro = new StringBuffer(" comunicacion.id == ").append(grupo.getCalendario().getId()).toString();
				
			String ordenamiento = "";
			Timestamp fechaInicio = null;
			Timestamp fechaFin = null;
				
			if (vencidos) {
				ordenamiento = "fechaEvento descending";
				fechaInicio = Utils.fechaInicioMes(mes, anio);
				fechaFin = Utils.comienzoDia(Utils.hoySqlDate());  //hasta hoy
				if (fechaFin.after(Utils.fechaFinMes(mes, anio))) {
					fechaFin = Utils.fechaFinMes(mes, anio); //hasta fin mes
				} 
			} else {
				ordenamiento = "fechaEvento ascending"; 
				fechaInicio = Utils.comienzoDia(Utils.hoySqlDate());  //desde hoy
				if (fechaInicio.before(Utils.fechaInicioMes(mes, anio)))
					fechaInicio = Utils.fechaInicioMes(mes, anio);
				fechaFin = Utils.fechaFinMes(mes, anio);
			}				
				 
			eventosCalendario= persistencia.getObjectosPorClase(Texto.class.getName(), ordenamiento,
					new StringBuffer(filtro).append(filtroFecha).toString(), "",
					parametros, fechaInicio, fechaFin, null);
			
			return eventosCalendario;
		} catch (Exception ex) {
			persistencia.rollback();
            Utils.generarExcepcion(ex, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getEventosCalendarioGrupo");
			return new Vector();
		}		
	}
	
	/**
	 * Returns all texts of one resource, drafts and out-of-window publications included. Calendar
	 * texts are sorted by event date, the rest by creation date, both newest first. How the aula
	 * is found depends on the type. The board loads the Comision by id. The calendar uses the
	 * Grupo if the id is one, else the Aula. Notes skip the aula and go through the group. News
	 * and FAQ require the person to be a participant of the aula.
	 */
	public Vector getTextos(Long idAula, Long idPersona, String tipoComunicacion) throws Exception {
		Vector todosMensajes = new Vector();
		try {
			Aula aula=null;
			String filtro="";
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)!=0) {
				if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
					aula= (Comision) persistencia.getObjectoPorId(Comision.class.getName(), idAula);
					
				} else if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0 && persistencia.existeObjetoPorId(Grupo.class.getName(), idAula)) {
					ControlGrupo controlGrupo = new ControlGrupo(persistencia);
					aula= controlGrupo.getGrupo(idAula); //tiene todas las comunicaciones del grupo
				} else if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) {
					aula= (Aula) persistencia.getObjectoPorId(Aula.class.getName(), idAula);
				} else {
					filtro = new StringBuffer(" aula.id == ").append(idAula).append(" & persona.id == ").append(idPersona).toString();
					Vector participantes = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),filtro);		
					// For news and FAQ, a person who is not a participant makes elementAt(0)
					// throw, and the method falls through to return the empty Vector.
					Participante participante = (Participante) participantes.elementAt(0);
					aula = participante.getAula();
				}
			}
			
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				comunicacion = aula.getNovedad();
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)
				comunicacion = aula.getPizarron();
			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) 
				comunicacion = aula.getCalendario();
			if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) 
				comunicacion = aula.getFaq();
			
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				comunicacion = controlGrupo.getGrupo(idAula).getAnotador();
			}
			if (comunicacion != null) {
				idComunicacion=comunicacion.getId();
			
				filtro = new StringBuffer(" comunicacion.id == ").append(idComunicacion).toString();
				String ordenarPor="";
				if (comunicacion instanceof Calendario)
					ordenarPor="fechaEvento descending";
				else 
					ordenarPor="fecha descending";
				Vector textos = persistencia.getObjectosPorClaseYFiltro(Texto.class.getName(), ordenarPor, filtro);
				for (Enumeration enumeration = textos.elements(); enumeration.hasMoreElements();) {
					todosMensajes.addElement(enumeration.nextElement());
				}
				return todosMensajes;
			} else
				return new Vector();
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getTextos");
		}		
		// Reached only after an exception, if generarExcepcion returns; whatever was collected so
		// far is returned.
		return todosMensajes;
	}

	/**
	 * Returns visible news or board texts created from fechaHoraEntrada up to today, both
	 * inclusive, newest first. Any other type gives an empty Vector. The board is read from the
	 * Comision with this id; news requires the person to be a participant of the aula.
	 */
	public Vector getTextosEntreFechas(Long idAula, Long idPersona, String tipoComunicacion, Timestamp fechaHoraEntrada) throws Exception {
		Vector textos = new Vector();
		try {
			Aula aula=null;
			String filtro="";			
			
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
				aula=(Comision) persistencia.getObjectoPorId(Comision.class.getName(), idAula);
			} else {
				filtro = new StringBuffer(" aula.id == ").append(idAula).append(" & persona.id == ").append(idPersona).toString();
				Vector participantes = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),filtro);		
				Participante participante = (Participante) participantes.elementAt(0);
				aula = participante.getAula();
			}
			
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				comunicacion = aula.getNovedad();
			
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)
				comunicacion = aula.getPizarron();
			
			if (comunicacion != null) {
				idComunicacion=comunicacion.getId();
			
				filtro = new StringBuffer(" comunicacion.id == ").append(idComunicacion).toString();
				Timestamp fechaHoy=Utils.hoySqlDate();
				String imports="import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaHoraEntrada,java.sql.Timestamp fechaHoy";
				// Dates are passed as declared parameters: fechaHoraEntrada first and fechaHoy
				// second, matching the order in parametros.
				String filtroFecha= " & fecha >= fechaHoraEntrada  & fecha <= fechaHoy";	
				filtroFecha+=" && publicacion.borrador == false";
				filtroFecha+=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || ";
                filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy  && fechaHoy<=publicacion.fechaCierre )  || ";
                filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy )  || ";
                filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && fechaHoy<=publicacion.fechaCierre )) ";
				textos = persistencia.getObjectosPorClase(Texto.class.getName(), "fecha descending",	
	    			 new StringBuffer(filtro).append(filtroFecha).toString(),
	    			"",parametros, fechaHoraEntrada, fechaHoy, null);
				return textos;
			} else
				return new Vector();
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getTextosEntreFechas");
			return textos;
		}		
	}
	
	/**
	 * Same date range and visibility rules as getTextosEntreFechas, for a commission or group,
	 * with no membership check on any person.
	 */
	public Vector getTextosEntreFechasComision(Long idComision, String tipoComunicacion, Timestamp fechaHoraEntrada) throws Exception {
		Vector textos = new Vector();
		try {
			Comision comision=null;

			// A group id is loaded as a Grupo and held in the Comision variable, so groups and
			// commissions share the news and board lookup below.
			if (persistencia.existeObjetoPorId(Grupo.class.getName(), idComision))
				comision=(Grupo) persistencia.getObjectoPorId(Grupo.class.getName(), idComision);
			else
				comision=(Comision) persistencia.getObjectoPorId(Comision.class.getName(), idComision);
			
			Long idComunicacion=null;
			Comunicacion comunicacion=null;
			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0)
				comunicacion = comision.getNovedad();
			
			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0)
				comunicacion = comision.getPizarron();
			
			if (comunicacion != null) {
				idComunicacion=comunicacion.getId();
				String filtro = new StringBuffer(" comunicacion.id == ").append(idComunicacion).toString();
				Timestamp fechaHoy=Utils.hoySqlDate();
				String imports="import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaHoraEntrada,java.sql.Timestamp fechaHoy";
				String filtroFecha= " & fecha >= fechaHoraEntrada  & fecha <= fechaHoy";
				filtroFecha+=" && publicacion.borrador == false";
				filtroFecha+=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || ";
	            filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy  && fechaHoy<=publicacion.fechaCierre )  || ";
	            filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy )  || ";
	            filtroFecha+=" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\" && fechaHoy<=publicacion.fechaCierre )) ";
				textos = persistencia.getObjectosPorClase(Texto.class.getName(), "fecha descending",	
		    			 new StringBuffer(filtro).append(filtroFecha).toString(),
		    			"",parametros, fechaHoraEntrada, fechaHoy, null);
				return textos;
			} else
				return new Vector();
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getTextosEntreFechasComision");
			return textos;
		}		
	}
	
	/**
	 * Adds a comment by the given person under a text. With tipoMsjPadre "Texto" it is a top-level
	 * comment marked principal. With "Comentario" it is a reply to idMsjPadre, marked not
	 * principal. Any other value leaves principal unchanged. idTexto is needed in every case and
	 * is parsed with new Long, so a non-numeric id throws and ends in the catch.
	 */
	public void agregarComentario(String tipoMsjPadre, String idTexto, String idMsjPadre, Long idPersona, String contenido) throws Exception {
		try {
			Comentario comentario= new Comentario();
			comentario.setFecha(Utils.hoySqlDate());
			comentario.setContenido(contenido);
			Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), idPersona); 
			comentario.setPersona(persona);
			// The comment is made persistent before its principal flag and parent links are set.
			persistencia.hacerPersistente(comentario);
			if(tipoMsjPadre.compareTo("Texto")==0)
				comentario.setPrincipal(true);
			Texto textoPadre = (Texto) persistencia.getObjectoPorId(Texto.class.getName(), new Long(idTexto));
			comentario.setTextoPadre(textoPadre);
			if(tipoMsjPadre.compareTo("Comentario")==0){
				Comentario comentPadre = (Comentario) persistencia.getObjectoPorId(Comentario.class.getName(), new Long(idMsjPadre));
				comentario.setComentPadre(comentPadre);
				comentario.setPrincipal(false);
			}			
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "agregarComentario");
		}
	}

	/**
	 * Applies an action to a comment. ELIMINAR acts only on comments with no replies: the author's
	 * own comment is deleted outright, and anyone else's is just marked eliminado. ELIMINAR_HIJOS
	 * marks the comment and, through recursion, its whole reply subtree as eliminado without
	 * deleting any of them. RECUPERAR clears the flag over the same subtree. A null idPersElim
	 * with ELIMINAR throws when compared and ends in the catch.
	 */
	public void editarComentario(Long idComentario, String accion,Long idPersElim) throws Exception {
		try {
			Comentario comentario = (Comentario) persistencia.getObjectoPorId(Comentario.class.getName(), idComentario);
			if (accion.compareTo("ELIMINAR")==0 && comentario.getComentHijos().size()==0) {
				
				// Only a match between idPersElim and the comment's author removes the object;
				// otherwise the comment stays in the thread flagged as deleted.
				if(idPersElim.equals(comentario.getPersona().getId())){
					persistencia.deletePersistente(comentario);
				}
				else 
					comentario.setEliminado(true);	
			}
					
			if (accion.compareTo("ELIMINAR_HIJOS")==0) {
					comentario.setEliminado(true);	
					Iterator it = comentario.getComentHijos().iterator();
					while(it.hasNext()){
						Comentario comnetHijo =((Comentario)it.next());
						// Each reply is reloaded by id and handled with the same action, so
						// recursion depth follows the depth of the reply thread.
						editarComentario(comnetHijo.getId(),accion, idPersElim);
					}
			}	
			if (accion.compareTo("RECUPERAR")==0) {
				comentario.setEliminado(false);
				Iterator it = comentario.getComentHijos().iterator();
				while(it.hasNext()){
					Comentario comnetHijo =((Comentario)it.next());
					editarComentario(comnetHijo.getId(),accion, idPersElim);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "editarComentario");	
		}
	}
	/**
	 * Searches an aula for items whose title, subject or description contains textoBuscado. It
	 * returns String[3] entries holding the id, the matched text and the TIPO_RECURSO kind.
	 * Entries are added in this order: the aula's news, each commission's board, the aula's
	 * forums, each commission's forums, then each commission's published activities. The
	 * commissions are those whose aulaCompuesta is this aula, ordered by name. After an exception,
	 * the entries gathered so far are returned.
	 */
	public Vector getComunicacionAulaContienenTexto(Long idAula, String textoBuscado) throws Exception {
		ResultSet comunicacionesSQL = null;
		Vector comunicaciones=new Vector();
		try {
			Aula aula= (Aula) persistencia.getObjectoPorId(Aula.class.getName(), idAula);
			String sql="";
			Long idComunicacion=null;
			// News is searched only on the aula itself; commissions contribute boards, forums and
			// activities.
			Comunicacion comunicacion=aula.getNovedad(); //NOTICIA
			if (comunicacion != null) {
				idComunicacion=comunicacion.getId();			
				sql= "SELECT DISTINCT tex.ID, tex.TITULO ";
				sql+= "from (TEXTO tex inner join COMUNICACION com on (tex.COMUNICACION_ID = com.COMUNICACION_ID)) ";
				sql+= "where com.ID = ? and tex.TITULO LIKE ?";
				comunicacionesSQL=consultarPorTexto(sql, idComunicacion, textoBuscado);
				if (comunicacionesSQL != null) {
					while(comunicacionesSQL.next()){
						String[] infoNoticia = new String[3];
						long id = comunicacionesSQL.getLong("ID");
						infoNoticia[0] = String.valueOf(id);
						infoNoticia[1] = comunicacionesSQL.getString("TITULO");
						infoNoticia[2] = TIPO_RECURSO.NOTICIAS;
						comunicaciones.add(infoNoticia);
					}
				}
			}
			Vector comisiones = persistencia.getObjectosPorClaseYFiltro(Comision.class.getName(), "nombre", 
					new StringBuffer("aulaCompuesta.id == ").append(idAula).toString());
			for(int i=0;i<comisiones.size();i++){
				Aula aulaComision= (Aula) comisiones.elementAt(i);
				comunicacion= aulaComision.getPizarron(); //PIZARRON					
				if (comunicacion != null) {
					idComunicacion=comunicacion.getId();			
					sql= "SELECT DISTINCT tex.ID, tex.TITULO ";
					sql+= "from (TEXTO tex inner join COMUNICACION com on (tex.COMUNICACION_ID = com.COMUNICACION_ID)) ";
					sql+= "where com.ID = ? and tex.TITULO LIKE ?";
					comunicacionesSQL= consultarPorTexto(sql, idComunicacion, textoBuscado);
					if (comunicacionesSQL != null) {
						while(comunicacionesSQL.next()){
							String[] infoPizarron = new String[3];
							long id = comunicacionesSQL.getLong("ID");
							infoPizarron[0] = String.valueOf(id);
							infoPizarron[1] = comunicacionesSQL.getString("TITULO");
							infoPizarron[2] = TIPO_RECURSO.PIZARRON;
							comunicaciones.add(infoPizarron);
						}
					}
				}
			}
			// Forums are matched through the aula's internal key, filtering on the public id bound
			// as the first parameter.
			sql= "SELECT DISTINCT fo.ID, fo.ASUNTO ";
			sql+= "from (FORO fo inner join AULA aul on (fo.aula_id = aul.aula_id)) ";
			sql+= "where aul.id = ? and ASUNTO LIKE ?";
			comunicacionesSQL= consultarPorTexto(sql, idAula, textoBuscado);
			if (comunicacionesSQL != null) {
				while(comunicacionesSQL.next()){
					String[] infoForo = new String[3];
					long id = comunicacionesSQL.getLong("ID");
					infoForo[0] = String.valueOf(id);
					infoForo[1] = comunicacionesSQL.getString("ASUNTO");
					infoForo[2] = TIPO_RECURSO.FORO;
					comunicaciones.add(infoForo);
				}
			}
			for(int i=0;i<comisiones.size();i++){
				Aula aulaComision= (Aula) comisiones.elementAt(i);
				Long idComision = aulaComision.getId();
				// The forums of every commission are searched, whether or not it has a board.
				if (idComision != null) {
					sql = "SELECT DISTINCT fo.ID, fo.ASUNTO ";
					sql += "from (FORO fo inner join AULA aul on (fo.aula_id = aul.aula_id)) ";
					sql += "where aul.id = ? and ASUNTO LIKE ?";
					comunicacionesSQL= consultarPorTexto(sql, idComision, textoBuscado);
					if (comunicacionesSQL != null) {
						while(comunicacionesSQL.next()){
							String[] infoForo = new String[3];
							long id = comunicacionesSQL.getLong("ID");
							infoForo[0] = String.valueOf(id);
							infoForo[1] = comunicacionesSQL.getString("ASUNTO");
							infoForo[2] = TIPO_RECURSO.FORO;
							comunicaciones.add(infoForo);
						}
					}
				}
			}
			for(int i=0;i<comisiones.size();i++){
				Aula aulaComision= (Aula) comisiones.elementAt(i);			
				sql = "SELECT DISTINCT act.ID, act.DESCRIPCION ";
				sql+= "from (ACTIVIDAD act inner join AULA aul inner join PUBLICACION pub ";
				sql+= "on (act.aula_id = aul.aula_id and act.publicacion_id = pub.publicacion_id)) ";
				// Activities with a draft publication are left out; their publication dates are
				// not checked.
				sql+= "where aul.id = ? and pub.borrador = 0 and DESCRIPCION LIKE ?";
				comunicacionesSQL= consultarPorTexto(sql, aulaComision.getId(), textoBuscado);
				if (comunicacionesSQL != null) {
					while(comunicacionesSQL.next()){
						String[] infoActividad = new String[3];
						long id = comunicacionesSQL.getLong("ID");
						infoActividad[0] = String.valueOf(id);
						infoActividad[1] = comunicacionesSQL.getString("DESCRIPCION");
						infoActividad[2] = TIPO_RECURSO.ACTIVIDADES;
						comunicaciones.add(infoActividad);
					}
				}
			}
			return comunicaciones;
		} catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "ControlComunicacion");
		}		
		return comunicaciones;
	}

	/**
	 * Runs a search query with exactly two placeholders: the id first, bound as a string, then the
	 * search text wrapped in % for a substring LIKE. For example "tp" becomes "%tp%". Any % or _
	 * typed by the user also acts as a wildcard. The caller reads the returned ResultSet.
	 */
	private ResultSet consultarPorTexto(String sql, Long id, String textoBuscado) throws Exception {
		PreparedStatement consulta = getConexionSQL().prepareStatement(sql);
		consulta.setString(1, String.valueOf(id));
		consulta.setString(2, "%" + textoBuscado + "%");
		return consulta.executeQuery();
	}
}
