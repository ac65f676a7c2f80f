/*
 * Records and applies storage-space limit changes for people, classrooms (Curso/Aula) and
 * commissions, and builds queries over that history. Every change is a
 * SeguimientoAlmacenamientoMaterial row that keeps the previous and new limit, the responsible
 * person, a level ("Aula", "Comision", "Personal" or a caller-given value) and two flags. The
 * solicitud flag marks a pending request. The ultimoCambio flag marks the most recent applied
 * change for one target. Each write method first clears ultimoCambio on the target's earlier
 * applied rows, then saves a new flagged row and copies the new limit onto the target itself, so
 * the history and the live limit stay in step.
 */
package server.secretaria.aula;

import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.Persona;
import persistencia.dominio.SeguimientoAlmacenamientoMaterial;

import server.Control;

import utils.ManejoString;
import utils.Utils;

public class ControlConfiguracionAlmacenamientoMateriales extends Control {

	/**
	 * Sets only persistencia; conexionSQL is left as Control initialises it.
	 */
	public ControlConfiguracionAlmacenamientoMateriales(Persistencia persistencia) {
	    this.persistencia = persistencia;
	}
	
    /**
     * Sets both the persistence layer and the SQL connection held by Control.
     */
    public ControlConfiguracionAlmacenamientoMateriales(Persistencia persistencia,Connection conexion){
  	   this.persistencia = persistencia;
  	   this.conexionSQL = conexion;
     }
    
    /**
     * Sets only the SQL connection; every method below calls persistencia, which this constructor
     * does not set.
     */
    public ControlConfiguracionAlmacenamientoMateriales(Connection conexion){
    	   this.conexionSQL = conexion;
    } 
    
	/**
	 * Raises limits only: the classroom, and each commission, get a history row and a new value
	 * only when the requested space is greater than the current one. For example, a current 100
	 * with a request of 150 gives limiteAnterior 100 and limiteNuevo 150, while a request of 80
	 * changes nothing. comisiones and espacioComs are parallel, so espacioComs needs at least
	 * comisiones.size() entries. The success text is returned even when nothing was raised.
	 */
	public String actualizarConfiguracionAlmacenamiento(
			Long idPersona,
			Long idAula,
			float espacioAula,
			Vector comisiones,
			float[] espacioComs
			) throws Exception {
		
		try{
			    Curso curso = (Curso) persistencia.getObjectoPorId(Curso.class.getName(),idAula);
				Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idPersona);	
				
				// A strict comparison, so a request equal to the current limit also leaves the
				// classroom untouched.
				if (curso.getEspacioFisicoDisponible() < espacioAula){
					// Only applied rows (solicitud false) lose their ultimoCambio flag. Pending
					// requests for the same classroom keep their state.
					Vector cambiosAnteriores = persistencia.getObjectosPorClaseYFiltro(
							SeguimientoAlmacenamientoMaterial.class.getName(),
							"aula.id=="+idAula + "  && solicitud == "+false+ " && ultimoCambio=="+true
					);
					for (int i=0;i<cambiosAnteriores.size();i++){
						SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) cambiosAnteriores.elementAt(i);
						segAnt.setUltimoCambio(false);
					}							
					// This record is marked with ultimoCambio, as in the admin methods, so it
					// becomes the latest applied change for the classroom.
					SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
					segMat.setAlmacenamientoPersonal(false);
					segMat.setResponsable(persona);
					segMat.setAula(curso);
					segMat.setFecha(Utils.hoySqlDate());
					segMat.setLimiteAnterior(curso.getEspacioFisicoDisponible());
					segMat.setLimiteNuevo(new Float(espacioAula));
					segMat.setNivel("Aula");
					segMat.setSolicitud(false);
					segMat.setUltimoCambio(true);
					curso.setEspacioFisicoDisponible(new Float(espacioAula));
					persistencia.hacerPersistente(segMat);				
				}
				for (int i=0;i<comisiones.size();i++){
					Comision comision = (Comision) comisiones.elementAt(i);
					// Commission i is compared with espacioComs[i], so the order of the vector
					// must match the array.
					if (comision.getEspacioFisicoDisponible() < espacioComs[i] ){
						Vector cambiosAnteriores = persistencia.getObjectosPorClaseYFiltro(
								SeguimientoAlmacenamientoMaterial.class.getName(),
								"aula.id=="+comision.getId() + "  && solicitud == "+false+ " && ultimoCambio=="+true
						);
						for (int j=0;j<cambiosAnteriores.size();j++){
							SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) cambiosAnteriores.elementAt(j);
							segAnt.setUltimoCambio(false);
						}						
						SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
						segMat.setAlmacenamientoPersonal(false);
						segMat.setResponsable(persona);
						segMat.setAula(comision);
						segMat.setFecha(Utils.hoySqlDate());
						segMat.setLimiteAnterior(comision.getEspacioFisicoDisponible());
						segMat.setLimiteNuevo(new Float(espacioComs[i]));
						segMat.setNivel("Comision");
						segMat.setSolicitud(false);
						segMat.setUltimoCambio(true);
						comision.setEspacioFisicoDisponible(new Float(espacioComs[i]));
						persistencia.hacerPersistente(segMat);						
					}							
				}
				return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 			
        }catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "actualizarConfiguracionAlmacenamiento");
	   	    }
	   	    // Reached only when the catch block completes without throwing, so callers can tell
	   	    // failure from the success text.
	   	    return "";		
	}

	/**
	 * Builds one query-language filter string step by step, always starting from applied changes
	 * only (solicitud==false). The dates are bound as declared query parameters and are not
	 * concatenated into the string. Results are sorted by fecha. A tipoCambio other than
	 * "Personal" or "Aula" adds no type clause, so rows of both kinds come back.
	 */
	public Vector getSeguimientosCambioAlmacenamiento(
			String tipoCambio,
			String apellido,
			String nombre,
			String numero_doc,
			String tipoAula,
			String tipoOrg,
			String busqFac,
			String aula,
			boolean buscarFechas,
			Timestamp fechaDesde,
			Timestamp fechaHasta,
			boolean ultimosCambios
	) throws Exception{
		Vector segsAlmac = new Vector();
		try{
				String filtro = "solicitud==false";
				if (buscarFechas){
				  filtro += " && (fecha >= fechaDesde  && fecha <= fechaHasta)";
				}
				if (tipoCambio.compareTo("Personal") == 0){
					// Names are upper-cased before matching, so the search is case-insensitive
					// only if the stored names are upper case too.
					apellido = apellido != null ? apellido.toUpperCase() : null;
					nombre = nombre != null ? nombre.toUpperCase() : null;				
				  filtro += " && almacenamientoPersonal == true";
				  if (apellido != null)
					  filtro += " && "+ Utils.armarFiltroBusquedaTexto("persona.apellido",apellido);			  
					if (nombre != null ) 
					    filtro +=" && "+ Utils.armarFiltroBusquedaTexto("persona.nombre",nombre);
					if (numero_doc != null ) {
						// Dots are stripped from the document number, and it matches as a
						// substring of numeroDoc. For example, "12.345" searches for "12345".
						String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(numero_doc);
					    filtro +=" && persona.numeroDoc.indexOf(\""+escaparLiteral(nroSinPuntos)+"\")>= 0";
					}			  
				}
				if (tipoCambio.compareTo("Aula") == 0){
					filtro += " && almacenamientoPersonal == false";
					// For "Aula" changes the organisation clause has to test different paths by
					// level. An "Aula" row points straight at the classroom, while a "Comision"
					// row points at a commission whose aulaCompuesta is the parent. Each clause is
					// therefore ORed over both levels.
					if (tipoAula.compareTo("Todas")!= 0) {
							String filtroOrg="";
							if (tipoOrg.compareTo(TIPO_AULAS.CAMPUS) == 0){
								// In the campus case busqFac must be a numeric id of the parent
								// aulaCompuesta. Long.parseLong throws on any other text.
								filtroOrg = "aulaCompuesta.id == "+Long.parseLong(busqFac.trim());
								filtro+= " && ( " +
								"(nivel==\"Aula\" && aula."+filtroOrg+
								") || (nivel==\"Comision\" && aula.aulaCompuesta."+filtroOrg+ "))";
							}else {					
								if (busqFac.compareTo("todas") != 0){
									filtroOrg = "aulaCompuesta.id == "+Long.parseLong(busqFac.trim())+" ";
								}else{	
									// When busqFac is "todas", tipoAula holds the numeric id of
									// the organisation type, not a label.
									filtroOrg = "aulaCompuesta.tipoOrganizacion.id == "+Long.parseLong(tipoAula.trim())+" ";
								}
								filtro += " && ((nivel==\"Comision\" && aula.aulaCompuesta."+filtroOrg
								          + ") || (nivel==\"Aula\" && aula."+filtroOrg+"))";
							}						
					}	
					// The name search also depends on level: commissions match on their parent's
					// name and classrooms match on their own name.
					if (aula.compareTo("") != 0 ) {
						String filtroAulaComp = Utils.armarFiltroBusquedaTexto("aula.aulaCompuesta.nombre",aula);
						String filtroAula = Utils.armarFiltroBusquedaTexto("aula.nombre",aula);
					    filtro +=" && (" +
								"(nivel==\"Comision\" && "+ filtroAulaComp+") || " +
								"(nivel==\"Aula\" && "+filtroAula+"))";
					}			
				}
				// ultimosCambios false adds no clause, so it returns the full history and not only
				// rows whose flag is false.
				if (ultimosCambios){
					filtro+=" && ultimoCambio == "+ultimosCambios;
				}
				String imports="import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				segsAlmac= persistencia.getObjectosPorClase(
						"persistencia.dominio.SeguimientoAlmacenamientoMaterial",
						"fecha",filtro,"",parametros,fechaDesde,fechaHasta,null,true);
		}catch (Exception ee) {
   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getSeguimientosCambioAlmacenamiento");
   	    }		
   	    return segsAlmac;
	}

	/**
	 * idsSegsAnt holds ids of existing history rows, and espacioSolic holds the new limit for each
	 * at the same index. Each new row chains from the old row: limiteAnterior is copied from the
	 * old row's limiteNuevo and is not read from the target's current value. Only the given row is
	 * unflagged, with no search for other flagged rows of the same target.
	 */
	public void actualizarAlmacenamientoSeguimAdmin(
			Vector idsSegsAnt,
			Vector espacioSolic,
			Long idResp
	)throws Exception {
		try{
			Persona responsable = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idResp);
			for (int j=0;j<idsSegsAnt.size();j++){
				Long idSolic = (Long) idsSegsAnt.elementAt(j);
				SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) persistencia.getObjectoPorId(
								SeguimientoAlmacenamientoMaterial.class.getName(),idSolic);
				segAnt.setUltimoCambio(false);						
				SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
				segMat.setFecha(Utils.hoySqlDate());
				segMat.setResponsable(responsable);
				segMat.setNivel(segAnt.getNivel());
				segMat.setSolicitud(false);
				segMat.setUltimoCambio(true);
				segMat.setLimiteAnterior(segAnt.getLimiteNuevo());
				Float espacioNuevo = (Float) espacioSolic.elementAt(j);
				segMat.setLimiteNuevo(espacioNuevo);
				persistencia.hacerPersistente(segMat);				
				// The new row takes its target from the old row, either the person or the
				// classroom/commission. The new limit goes onto that target's configuration.
				if (segAnt.isAlmacenamientoPersonal()){
					segMat.setAlmacenamientoPersonal(true);
					segMat.setPersona(segAnt.getPersona());
					ConfiguracionPersonal confPers=null;
					// A person with no ConfiguracionPersonal gets one created, persisted and
					// linked before the limit is written to it.
					if (segAnt.getPersona().getConfiguracionPersonal()== null){
						confPers = new ConfiguracionPersonal();
						persistencia.hacerPersistente(confPers);
						segAnt.getPersona().setConfiguracionPersonal(confPers);
					}else{
						confPers = segAnt.getPersona().getConfiguracionPersonal();
					}
					confPers.setEspacioFisicoDisponible(espacioNuevo);					
				}else{
					segMat.setAlmacenamientoPersonal(false);
					segMat.setAula(segAnt.getAula());
					segMat.getAula().setEspacioFisicoDisponible(espacioNuevo);
				}
			}
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "actualizarAlmacenamientoSeguimAdmin");
	   	    }
	}

	/**
	 * Sets the personal limit for each person id, pairing index j of idsPersonas with index j of
	 * espacioSolic. Rows are always saved with level "Personal".
	 */
	public void actualizarAlmacenamientPersonasAdmin(
			Vector idsPersonas,
			Vector espacioSolic,
			Long idResp
			)	throws Exception{
		try{
			Persona responsable = (Persona) persistencia.getObjectoPorId(
					Persona.class.getName(),idResp);
			for (int j=0;j<idsPersonas.size();j++){
				Long idPers = (Long) idsPersonas.elementAt(j);
				// Earlier applied rows for the person are unflagged before the new flagged row is
				// added.
				Vector cambiosAnteriores = persistencia.getObjectosPorClaseYFiltro(
						SeguimientoAlmacenamientoMaterial.class.getName(),
						"persona.id=="+idPers + "  && solicitud == "+false+ " && ultimoCambio=="+true
				);
				for (int i=0;i<cambiosAnteriores.size();i++){
					SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) cambiosAnteriores.elementAt(i);
					segAnt.setUltimoCambio(false);
				}				
				Persona pers = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idPers);
				SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
				segMat.setFecha(Utils.hoySqlDate());
				segMat.setResponsable(responsable);
				segMat.setNivel("Personal");
				segMat.setSolicitud(false);
				segMat.setUltimoCambio(true);
				segMat.setAlmacenamientoPersonal(true);
				segMat.setPersona(pers);
				ConfiguracionPersonal confPers=null;
				if (pers.getConfiguracionPersonal()== null){
					confPers = new ConfiguracionPersonal();
					persistencia.hacerPersistente(confPers);
					pers.setConfiguracionPersonal(confPers);
				}else{
					confPers = pers.getConfiguracionPersonal();
				}
				segMat.setLimiteAnterior(confPers.getEspacioFisicoDisponible());
				Float espacioNuevo = (Float) espacioSolic.elementAt(j);
				segMat.setLimiteNuevo(espacioNuevo);
				confPers.setEspacioFisicoDisponible(espacioNuevo);
				persistencia.hacerPersistente(segMat);				
			}
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "actualizarAlmacenamientPersonasAdmin");
	   	    }		
	}

	/**
	 * Works like the person version, but for Aula objects. tipoAulas supplies the level text
	 * stored on each row, so the three vectors are read in parallel by index j.
	 */
	public void actualizarAlmacenamientoAulasAdmin(Vector idsAulas, Vector espacioSolic, Vector tipoAulas, Long idResp) throws Exception{
		try{
			Persona responsable = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idResp);
			for (int j=0;j<idsAulas.size();j++){
				Long idAula = (Long) idsAulas.elementAt(j);
				Vector cambiosAnteriores = persistencia.getObjectosPorClaseYFiltro(
						SeguimientoAlmacenamientoMaterial.class.getName(),
						"aula.id=="+idAula + "  && solicitud == "+false+ " && ultimoCambio=="+true
				);
				for (int i=0;i<cambiosAnteriores.size();i++){
					SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) cambiosAnteriores.elementAt(i);
					segAnt.setUltimoCambio(false);
				}				
				Aula aula = (Aula) persistencia.getObjectoPorId(Aula.class.getName(),idAula);
				SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
				segMat.setFecha(Utils.hoySqlDate());
				segMat.setResponsable(responsable);
				String tipoAula = (String) tipoAulas.elementAt(j);
				segMat.setNivel(tipoAula);
				segMat.setSolicitud(false);
				segMat.setUltimoCambio(true);
				segMat.setAlmacenamientoPersonal(false);
				segMat.setAula(aula);
				segMat.setLimiteAnterior(aula.getEspacioFisicoDisponible());
				Float espacioNuevo = (Float) espacioSolic.elementAt(j);
				segMat.setLimiteNuevo(espacioNuevo);
				aula.setEspacioFisicoDisponible(espacioNuevo);
				persistencia.hacerPersistente(segMat);				
			}
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "actualizarAlmacenamientoAulasAdmin");
	    }			
	}

	/**
	 * Returns the date and time of the classroom's flagged applied change as text, or " - " when
	 * there is none. If more than one row is flagged, the first row of the fecha-sorted result is
	 * used.
	 */
	public String ultimoCambioAulaPorSeguimientoAlmacenamientoMaterial(Long idAula)  throws Exception{
		String ultimoCambio = " - ";
		try{
			String filtro = " almacenamientoPersonal == false " +
							" && solicitud == false && ultimoCambio == true && aula.id=="+idAula;
			Vector segsAlmac = persistencia.getObjectosPorClaseYFiltro(SeguimientoAlmacenamientoMaterial.class.getName(),
					"fecha",filtro);
			if (segsAlmac.size() > 0){
				SeguimientoAlmacenamientoMaterial seg = (SeguimientoAlmacenamientoMaterial) segsAlmac.elementAt(0);
				// The same fecha value is formatted twice, once as a date and once as a time, and
				// the two parts are joined by a space.
				ultimoCambio = Utils.getStrSqlDate(seg.getFecha())+" "+ Utils.getHoraTimestamp(seg.getFecha());
			}
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "ultimoCambioAulaPorSeguimientoAlmacenamientoMaterial");
	    }
		return ultimoCambio;
	}

	/**
	 * Records a pending request (solicitud true) without changing the classroom's live limit or
	 * any ultimoCambio flag. The request takes effect only when procesarSolicitudesAlmacenamiento
	 * handles its id. limiteAnterior records the limit at the time of the request.
	 */
	public void generarSolicitudAlmacenamientoAulaCom(
			Long idPers,
			Long idAula,
			float espacioNuevo,
			String nivel
	) throws Exception{
		try{
		    Aula curso = (Aula) persistencia.getObjectoPorId(Aula.class.getName(),idAula);
			Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idPers);	
			SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
			segMat.setAlmacenamientoPersonal(false);
			segMat.setAula(curso);
			segMat.setFecha(Utils.hoySqlDate());
			segMat.setResponsable(persona);
			segMat.setLimiteAnterior(curso.getEspacioFisicoDisponible());
			segMat.setLimiteNuevo(new Float(espacioNuevo));
			segMat.setNivel(nivel);
			segMat.setSolicitud(true);
			persistencia.hacerPersistente(segMat);
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarSolicitudAlmacenamientoAulaCom");
	   	    }		
	}

	/**
	 * Returns all pending requests, for people and classrooms alike, sorted by fecha.
	 */
	public Vector getSolicitudesAlmacenamiento() throws Exception {
		try{
		  String filtro =" solicitud == true"; 
		  return persistencia.getObjectosPorClaseYFiltro(
				 SeguimientoAlmacenamientoMaterial.class.getName(),
				 "fecha",
				 filtro);
		}catch (Exception ee) {
	   	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getSolicitudesAlmacenamiento");
	   	       // Callers must handle a null result when the lookup fails and the catch returns.
	   	       return null;
	   	    }		
	}

	/**
	 * Turns pending requests into applied changes in place, with no new row. For each id, the
	 * earlier flagged applied rows of the same person or classroom are unflagged, then the request
	 * itself is flagged. espacioSolic[j] becomes the granted limit and may differ from what was
	 * requested. limiteAnterior keeps the value recorded when the request was made.
	 */
	public void procesarSolicitudesAlmacenamiento(Vector idsSolicProc, Vector espacioSolic,Long idResp) throws Exception {
		try{
			  Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(),idResp);
			  for (int j=0;j<idsSolicProc.size();j++){
				 Long idSolic = (Long) idsSolicProc.elementAt(j); 
				 SeguimientoAlmacenamientoMaterial segMat = 
					       (SeguimientoAlmacenamientoMaterial) persistencia.getObjectoPorId(
						   SeguimientoAlmacenamientoMaterial.class.getName(),idSolic);	
				 String filtroAnteriores = "";
				 // The lookup for earlier rows follows the request's own target: persona.id for
				 // personal storage, aula.id otherwise.
				 if (segMat.isAlmacenamientoPersonal()){
					 filtroAnteriores = "ultimoCambio==true && " +
							 "almacenamientoPersonal==true && " +
					 		 "solicitud == false && " +
							 "persona.id=="+segMat.getPersona().getId();
				 }else{
					 filtroAnteriores = "ultimoCambio==true && " +
					 		 "almacenamientoPersonal==false && " +
					 		 "solicitud == false && " +					 		
							 "aula.id=="+segMat.getAula().getId();
				 }
				 // The request is still solicitud true at this point, so the solicitud == false
				 // clause keeps it out of the rows being unflagged.
				 Vector segsAnt = persistencia.getObjectosPorClaseYFiltro(
						 SeguimientoAlmacenamientoMaterial.class.getName(),
						 filtroAnteriores);
				 for (int i=0;i<segsAnt.size();i++){
					 SeguimientoAlmacenamientoMaterial segMatAnt = 
					       (SeguimientoAlmacenamientoMaterial) segsAnt.elementAt(i);					 
					 segMatAnt.setUltimoCambio(false);					 
				 }
				 segMat.setUltimoCambio(true);
				 // fecha is reset to the processing date, so the request date is lost once the row
				 // is applied.
				 segMat.setFecha(Utils.hoySqlDate());
				 segMat.setResponsable(persona);
				 segMat.setSolicitud(false);
				 Float espacioNuevo = (Float) espacioSolic.elementAt(j);
				 segMat.setLimiteNuevo(espacioNuevo);
				 if (segMat.isAlmacenamientoPersonal()){
						ConfiguracionPersonal confPers=null;
						// Person configurations are created on demand, as in the admin methods.
						if (segMat.getPersona().getConfiguracionPersonal()== null){
							confPers = new ConfiguracionPersonal();
							persistencia.hacerPersistente(confPers);
							segMat.getPersona().setConfiguracionPersonal(confPers);
						}else{
							confPers = segMat.getPersona().getConfiguracionPersonal();
						}
						confPers.setEspacioFisicoDisponible(espacioNuevo);						 
				 }else{
					 segMat.getAula().setEspacioFisicoDisponible(espacioNuevo);
				 }
			  }
     	}catch (Exception ee) {
  	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "procesarSolicitudesAlmacenamiento");
  	    }		
	}

	/**
	 * Searches people by upper-cased name parts and a dot-free document substring, sorted by
	 * surname and then name. Blank or null criteria are skipped. " && " is added only when the
	 * filter already holds a clause. With all three blank the filter passed on is the empty
	 * string.
	 */
	public Vector getInfoPersonas(
			String apellido,
			String nombre,
			String numero_doc
	) throws Exception{
		try{
			  String filtro = "";
			  apellido = apellido != null ? apellido.toUpperCase() : null;
			  nombre = nombre != null ? nombre.toUpperCase() : null;					  		
			  if (apellido != null && apellido.compareTo("") != 0){
			  	filtro += Utils.armarFiltroBusquedaTexto("apellido", apellido);			  
			  }
			  if (nombre != null && nombre.compareTo("") != 0) {
			    filtro += (filtro.length()>0?" && ":"")+ Utils.armarFiltroBusquedaTexto("nombre", nombre);
			  }
			  if (numero_doc != null && numero_doc.compareTo("") != 0) {
				  String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(numero_doc);
			      filtro +=(filtro.length()>0?" && ":"")+ "numeroDoc.indexOf(\""+escaparLiteral(nroSinPuntos)+"\")>= 0";
			  }			  			  			  			
			  return persistencia.getObjectosPorClaseYFiltro(Persona.class.getName(),"apellido , nombre",filtro);
     	}catch (Exception ee) {
  	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getInfoPersonas");
  	       return null;
  	    }
	}

	/**
	 * Searches Curso objects. In the campus case the filter is by the parent's type name, and
	 * busqFac is ignored there, unlike the history search. Otherwise the filter is by a specific
	 * parent id, or by the organisation type id held in tipoAula when busqFac is "todas". An
	 * optional name match is ANDed on.
	 */
	public Vector getInfoAulas(String tipoAula,String tipoOrg,String busqFac,String aula) throws Exception{
		try{
			    String filtro="";
				if (tipoAula.compareTo("Todas")!= 0) {
						if (tipoOrg.compareTo(TIPO_AULAS.CAMPUS) == 0){
							filtro = " aulaCompuesta.tipoAula.nombre ==\""+TIPO_AULAS.CAMPUS+"\" ";
						}else {	
							if (busqFac.compareTo("todas") != 0){
								filtro = " aulaCompuesta.id == "+Long.parseLong(busqFac.trim())+" ";
							}else{	
								filtro = " aulaCompuesta.tipoOrganizacion.id == "+Long.parseLong(tipoAula.trim())+" ";
							}					
						}				
				}	
				if (aula.compareTo("") != 0 ) 
				    filtro +=(filtro.length()>0?" && ":"")+ Utils.armarFiltroBusquedaTexto("nombre",aula); 
			    return persistencia.getObjectosPorClaseYFiltro(Curso.class.getName(),"nombre",filtro);			   
     	}catch (Exception ee) {
	  	       Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getInfoAulas");
	  	       // As with the other lookups, a failure that the catch does not rethrow gives null.
	  	       return null;
	  	  }
	}

	/**
	 * Escapes a value for use inside a double-quoted literal in a filter. Backslashes are doubled
	 * first, so the backslashes added for quotes are not doubled again. For example, a"b becomes
	 * a\"b, and a\b becomes a\\b.
	 */
	private static String escaparLiteral(String valor) {
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

}
