/*
 * Creates a Publicacion for existing foros, actividades, evaluation end events and Texto records,
 * and links each source object to it, with one conversion per public method. Each of those methods
 * calls initPersistencia to start a transaction and open a JDBC connection in the static fields,
 * and collects an HTML report in datos. It persists every new Publicacion with hacerPersistente
 * before attaching it, then finishes with commit, or with rollback when an exception escapes.
 * idsGenera records the source ids that produced each publication, joined with "_". The report
 * begins with "precarga exitosa" only when the commit succeeds.
 */
package persistencia.dominio.PrecargaDatos;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.Foro;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.Singleton;

public class PrecargaDatosFeb2020 {
	static Persistencia persistencia = null;
	@SuppressWarnings("unused")
	static Connection conexionSQL = null;
	
	/**
	 * Must run before commit or rollback, which use the transaction and connection stored here.
	 * Driver or connection failures are only reported, so the conversion still runs on the
	 * persistence transaction.
	 */
	public static void initPersistencia() {
		persistencia = new Persistencia();
		
    	persistencia.crearTransaccion();
    	
    	try {
            Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
		
        conexionSQL = null;
        try {
           
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
        
	}
	
	
	/**
	 * Returns false after rolling back if the commit or close throws; callers here then return
	 * "ERROR" instead of "precarga exitosa".
	 */
	public static boolean commit() {
		try {
			persistencia.commit();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			try {
				conexionSQL.close();
			} catch (SQLException ex1) {
				ex1.printStackTrace();
			}
			return false;
		}
        
    }
    
	/**
	 * Called only from the catch blocks, where its result is ignored and the exception trace is
	 * returned instead.
	 */
	public static boolean rollback() {
		try {
			persistencia.rollback();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
        
    }
	
	/**
	 * Every Foro is loaded with an empty filter and gets a non-draft Publicacion dated from the
	 * foro's fecha and fechaCierre, keyed by the foro id alone. The query does not skip foros that
	 * already have a publication, so a second run adds another one for each.
	 */
	public static String foroActualizarPublicacion() {	
		try {
			PrecargaDatosFeb2020.initPersistencia();
			String datos="";
			
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			Vector foros = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro", "");
			datos+="Cantidad total de foros "+foros.size()+"<br/>";
			
			for (int i=0;i<foros.size();i++){
				Foro f =(Foro)foros.elementAt(i);
				Publicacion p = new Publicacion();
				p.setBorrador(false);
				p.setTipoPublicacion(comun.constantes.TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				p.setFechaApertura(f.getFecha());
				p.setFechaCierre(f.getFechaCierre());
				p.setGeneradoPor(comun.constantes.TIPO_PUBLICACION.GENERADA_POR_FOROS);
				p.setIdsGenera(f.getId().toString());
				persistencia.hacerPersistente(p);
				f.setPublicacion(p);
				
				
			}
			
			if (!PrecargaDatosFeb2020.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosFeb2020.rollback();
	    	return "ERROR <br/>"+utils.Utils.obtenerTraza(ee);
		}
	}
	
	/**
	 * datos is declared outside the try so the catch can return the lines already gathered,
	 * followed by the trace.
	 */
	public static String actividadesActualizarPublicacion() {
				
		String datos="";
		try {
			PrecargaDatosFeb2020.initPersistencia();
														
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			Vector actividades = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", "");
			datos+="Cantidad total de actividades-- "+actividades.size()+"<br/>";
			int cantEvAct=0;
			for (int i=0;i<actividades.size();i++){
				
				Actividad f =(Actividad)actividades.elementAt(i);
				datos+="Actividad "+f.getId()+"<br/>";
				// The activity's own publication copies its draft flag and dates. It is attached
				// before p is reused below, so the activity keeps this first object.
				Publicacion p = new Publicacion();
				p.setBorrador(f.isBorrador());
				p.setTipoPublicacion(comun.constantes.TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				p.setFechaApertura(f.getFechaApertura());
				p.setFechaCierre(f.getFechaCierre());
				p.setGeneradoPor(comun.constantes.TIPO_PUBLICACION.GENERADA_POR_ACTIVIDAD);
				p.setIdsGenera(f.getId().toString());
				persistencia.hacerPersistente(p);
				f.setPublicacion(p);
				
				if(f.getEventoFinalizacion()!=null){
					datos+="Actividad "+f.getEventoFinalizacion()+"<br/>";
					if (f.getEventoFinalizacion().getTipoEvento()!=null){
						datos+="Actividad f.getEventoFinalizacion().getTipoEvento()<br/>";
						// Only end events whose tipoEvento equals TIPO_EVENTO.ACTIVIDADES get a
						// second, always-visible publication; cantEvAct counts them for the
						// report.
						if (f.getEventoFinalizacion().getTipoEvento().compareTo(comun.constantes.TIPO_EVENTO.ACTIVIDADES)==0){						
							datos+="ind "+i+" datos "+f.getEventoFinalizacion().getTipoEvento();
							cantEvAct++;
									
							p = new Publicacion();
							p.setBorrador(f.isBorrador());
							p.setTipoPublicacion(comun.constantes.TIPO_PUBLICACION.SIEMPRE);
							p.setFechaApertura(null);
							p.setFechaCierre(null);
							p.setGeneradoPor(comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD);
							// idsGenera joins the event id and then the activity id, so event 8 of
							// activity 3 gives "8_3".
							p.setIdsGenera(f.getEventoFinalizacion().getId().toString()+"_"+f.getId().toString());
							persistencia.hacerPersistente(p);
							f.getEventoFinalizacion().setPublicacion(p);
						}
					}	
				}
				
				
			}
			datos+="Cantidad total eventos 'Actividades' --  "+cantEvAct+"<br/>";
			if (!PrecargaDatosFeb2020.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			datos+="ERROR <br/>"+utils.Utils.obtenerTraza(ee);
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosFeb2020.rollback();
	    	return datos;
		}
	}
	
	public static String evaluacionesActualizarPublicacion() {	
		try {
			PrecargaDatosFeb2020.initPersistencia();
			String datos="";
			
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			// Each evaluacion is checked for an end event of type EVALUACIONES before anything is
			// created; evaluations without one are skipped.
			Vector evaluaciones = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "","","","",null,null,null,true);
			datos+="Cantidad total de evaluaciones "+evaluaciones.size()+"<br/>";
			
			for (int i=0;i<evaluaciones.size();i++){
				Evaluacion f =(Evaluacion)evaluaciones.elementAt(i);
				
				if (f.getEventoFinalizacion()!=null && f.getEventoFinalizacion().getTipoEvento()!=null){
					if (f.getEventoFinalizacion().getTipoEvento().compareTo(comun.constantes.TIPO_EVENTO.EVALUACIONES)==0){
						Publicacion pEF;
						pEF = new Publicacion();
						// The draft flag is the inverse of isPublicado, so an unpublished
						// evaluation gets a draft publication. idsGenera is the event id followed
						// by the evaluation id.
						pEF.setBorrador(!f.isPublicado());
						pEF.setTipoPublicacion(comun.constantes.TIPO_PUBLICACION.SIEMPRE);
						pEF.setFechaApertura(null);
						pEF.setFechaCierre(null);
						pEF.setGeneradoPor(comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION);
						pEF.setIdsGenera(f.getEventoFinalizacion().getId()+"_"+f.getId());
						persistencia.hacerPersistente(pEF);
						f.getEventoFinalizacion().setPublicacion(pEF);
					}
				}
			}
			
			if (!PrecargaDatosFeb2020.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosFeb2020.rollback();
	    	return "ERROR <br/>"+utils.Utils.obtenerTraza(ee);
		}
	}
	
	public static String textosCargarPublicacion() {
		
		String datos="";
		try {
			PrecargaDatosFeb2020.initPersistencia();
														
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			// The filter skips texts whose tipoEvento is exactly ACTIVIDADES or EVALUACIONES;
			// values that merely contain those constants are still loaded and parsed below.
			Vector texto = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento!=\""+comun.constantes.TIPO_EVENTO.ACTIVIDADES+"\" && tipoEvento!=\""+comun.constantes.TIPO_EVENTO.EVALUACIONES+"\" ");
			datos+="Cantidad total de textos "+texto.size()+"<br/>";
			
			for (int i=0;i<texto.size();i++){
				Texto f =(Texto)texto.elementAt(i);
				
				ImprimirReportes.ImprimirReporte("texto id "+f.getId()+" tipoEvento "+f.getTipoEvento()+" fechas " +f.getFecha()+" fechaIni "+f.getFechaEvento()+" fechaFin "+f.getFechaFinEvento());
				// These defaults describe an always-visible publication with no dates. The
				// branches below change only borrador, generadoPor and idsGenera, so tipoPublic,
				// inicio and fin always keep these values.
				String tipoPublic=comun.constantes.TIPO_PUBLICACION.SIEMPRE;
				Timestamp inicio=null;
				Timestamp fin=null;
				boolean borrador=false;
				String generadoPor="";
				String idsGenera="";
				
				// The three checks below are separate ifs tested in order, so a tipoEvento that
				// matches more than one keeps the values from the last match.
				if (f.getTipoEvento()!=null){
					datos+="tipoEvento "+f.getTipoEvento()+"<br/>";
					if (f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.ACTIVIDADES)>=0
							|| f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.PERS_ACTIV)>=0){
						// el id de la actividad va entre el primer y el ultimo "_" del tipo de evento
						int ind_=f.getTipoEvento().indexOf("_");
						int indFin_=f.getTipoEvento().lastIndexOf("_");
						// For "A_12_7" the text between the first and last underscore is "12". For
						// "A_B_12_7" it is "B_12", so ind_ moves to the second underscore and
						// idActividad becomes "12".
						String idActividad=f.getTipoEvento().substring(ind_+1,indFin_);
						if (idActividad.indexOf("_")>=0){
							ind_+=1+idActividad.indexOf("_");
							idActividad=idActividad.substring(idActividad.indexOf("_")+1,idActividad.length());
						}
						// A non-numeric id makes new Long throw, which sends the whole run to the
						// rollback path.
						Long idAct=new Long(idActividad);
						datos+="idAct"+idAct+"<br/>";
						
						Actividad act=(Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idAct);
						borrador=act.isBorrador();
						if (f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.ACTIVIDADES)>=0){
							generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO;
							// idsGenera is the text id followed by everything after ind_, so text
							// 40 with "A_12_7" gives "40_12_7".
							idsGenera=f.getId()+"_"+f.getTipoEvento().substring(ind_+1,f.getTipoEvento().length());
							
						}else if (f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.PERS_ACTIV)>=0){
							generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_PERSONA;
							idsGenera=f.getId()+"_"+f.getTipoEvento().substring(ind_+1,f.getTipoEvento().length());								
						}
					}
					if (f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.PERS_EVAL)>=0){
						// el id de la evaluacion va despues del segundo "_" del tipo de evento
						int ind_=f.getTipoEvento().indexOf("_");
						ind_=f.getTipoEvento().indexOf("_",ind_+1);
						int indFin_=f.getTipoEvento().length();
						// For "A_B_55" the id after the second underscore is 55; with text 40 and
						// persona 9, idsGenera becomes "40_55_9".
						Long idEval=new Long(f.getTipoEvento().substring(ind_+1,indFin_));
						Examen eval=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",idEval);
						borrador=!eval.isPublicado();
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION_PERSONA;
						idsGenera=f.getId()+"_"+f.getTipoEvento().substring(ind_+1,f.getTipoEvento().length()) +"_"+f.getPersona().getId();
					}
					if (f.getTipoEvento().indexOf(comun.constantes.TIPO_EVENTO.PERSONALES)>=0){
						// Personal events are always stored as drafts, keyed by the text id and
						// the persona id.
						borrador=true;
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_PERSONAL;
						idsGenera=f.getId()+"_"+f.getPersona().getId();
					}
				}else{
					// A text with no tipoEvento gets a plain calendar publication keyed by its id
					// alone.
					generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;
					idsGenera=f.getId().toString();
				}
				
				Publicacion p = new Publicacion();
				p.setBorrador(borrador);
				p.setTipoPublicacion(tipoPublic);
				p.setFechaApertura(inicio);
				p.setFechaCierre(fin);
				p.setGeneradoPor(generadoPor);
				p.setIdsGenera(idsGenera);
				persistencia.hacerPersistente(p);
				f.setPublicacion(p);						
			}
			
			if (!PrecargaDatosFeb2020.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosFeb2020.rollback();
	    	datos+="ERROR <br/>"+utils.Utils.obtenerTraza(ee);
	    	return datos;
		}
	}
	
	public static String textosNullCargarPublicacion() {
		
		String datos="";
		try {
			PrecargaDatosFeb2020.initPersistencia();
														
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			// The publicacion == null condition means texts that are already linked are not picked
			// up again, so the method can be rerun.
			Vector texto = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento==null && comunicacion!=null && publicacion == null");
			datos+="Cantidad total de textos "+texto.size()+"<br/>";
			
			for (int i=0;i<texto.size();i++){
				Texto f =(Texto)texto.elementAt(i);
				
				String generadoPor="";
				
				// Each existeObjetoPorId check is a separate if, so when the comunicacion id
				// exists in several of these classes the last match wins. When it exists in none,
				// generadoPor stays empty.
				if (f.getComunicacion()!=null){
					if (persistencia.existeObjetoPorId("persistencia.dominio.Anotador",f.getComunicacion().getId())){
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_ANOTADOR;
					}if (persistencia.existeObjetoPorId("persistencia.dominio.Calendario",f.getComunicacion().getId())){
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;	
					}if (persistencia.existeObjetoPorId("persistencia.dominio.FAQ",f.getComunicacion().getId())){
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_FAQ;			
					}if (persistencia.existeObjetoPorId("persistencia.dominio.Novedad",f.getComunicacion().getId())){
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_NOTICIAS;
					}if (persistencia.existeObjetoPorId("persistencia.dominio.Pizarron",f.getComunicacion().getId())){
						generadoPor=comun.constantes.TIPO_PUBLICACION.GENERADA_POR_PIZARRON;
					}
				}
				
				
				Publicacion p = new Publicacion();
				p.setBorrador(false);
				p.setTipoPublicacion(comun.constantes.TIPO_PUBLICACION.SIEMPRE);
				p.setFechaApertura(null);
				p.setFechaCierre(null);
				p.setGeneradoPor(generadoPor);
				p.setIdsGenera(f.getId().toString());
				persistencia.hacerPersistente(p);
				f.setPublicacion(p);
						
			}
			
			if (!PrecargaDatosFeb2020.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosFeb2020.rollback();
	    	datos+="ERROR <br/>"+utils.Utils.obtenerTraza(ee);
	    	return datos;
		}
	}
	
    /**
     * Parses everything after the first underscore of a sample string, here 123456, and prints it;
     * nothing is written to the database.
     */
    public static void main(String[] args) {
    
    	
    	String dato="act_123456";
		int ind_=dato.indexOf("_");
		int indFin_=dato.length();
		Long idAct=new Long(dato.substring(ind_+1,indFin_));
		ImprimirReportes.ImprimirReporte(idAct);
    }
}
