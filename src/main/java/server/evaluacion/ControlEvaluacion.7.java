package server.evaluacion;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import utils.Utils;

public class ControlEvaluacion {
	protected Persistencia persistencia;
	
	/**
	 * Verifica si existe algún ExamenFinalizado correspondiente a los Examenes del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector ExamenesFinalizados correspondientes a los examenes del aula realizados desde la ultima entrada           
	 */
	public Vector hayExamenesFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		Vector examenesFin = new Vector();
		try {
			//primero examenes finalizados por el alumno
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && estadoEx==\"Finalizado\" && evaluacion.eliminado==false && (reasignar==null || reasignar==\"Rehizo\")").toString();
			
			// The bound is inclusive (>=), so an exam done exactly at the moment of the last
			// access is still reported.
			filtro = new StringBuffer(filtro).append(" && fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			examenesFin = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
			
			//luego ver los que estaban incompletos y que ya se vencieron
			String filtro2 = new StringBuffer("evaluacion.aula.id==").append(idAula)
					.append(" && estadoEx==\"Incompleto\" && evaluacion.eliminado==false && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")").toString();
		
			// Incomplete exams are fetched with the same parameter declaration as the first query,
			// even though filtro2 does not use fechaUltAcc. Whether each one counts is decided per
			// object below.
			Vector exFinalizAnalizar = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado",
					"", filtro2, "", parametros, fechaUltAcceso, null, null);
			
			Date hoy = new Date();
			
			for (int i = 0; i < exFinalizAnalizar.size(); i++){
				ExamenFinalizado exFin = (ExamenFinalizado)exFinalizAnalizar.elementAt(i);
				// An incomplete exam is reported only when exIncompletosCaducadosAlerta says it
				// expired relative to the last access and today. This adds it to the finished ones
				// found above, so the returned Vector mixes both states.
				if (exFin.exIncompletosCaducadosAlerta(fechaUltAcceso,hoy)){
					examenesFin.add(exFin);
				}
			}
			return examenesFin;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayExamenesFinalizados");
		}
		return examenesFin;
	}

	/**
	 * Verifica si existen examenes finalizados sin corregir del aula
	 * @return Vector ExamenesFinalizados sin corregir del aula
	 */
	public Vector hayExamenesFinalizadosCorregir(Long idAula) throws Exception {
		Vector exFinCorregir = new Vector();
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && estadoEx==\"Finalizado\" && corregido==false && evaluacion.eliminado==false && (reasignar==null || reasignar==\"Rehizo\")").toString();
			
			//obtengo todos los que no se corrigieron del aula
			exFinCorregir = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);

			String filtro2 = new StringBuffer("evaluacion.aula.id==").append(idAula)
			.append(" && estadoEx==\"Incompleto\" && corregido==false && evaluacion.eliminado==false && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")").toString();
		
			Vector exFinalizAnalizar = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro2);
			
			Date hoy = new Date();
			
			for (int i = 0; i < exFinalizAnalizar.size(); i++){
				ExamenFinalizado exFin = (ExamenFinalizado)exFinalizAnalizar.elementAt(i);
				// Expired incomplete exams are added to the uncorrected list, because they also
				// need grading even though the student never finished them.
				if (exFin.exIncompletosCaducados(hoy)){
					exFinCorregir.add(exFin);
				}
			}			
			
			return exFinCorregir;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayExamenesFinalizadosCorregir");
		}
		return exFinCorregir;
		
	}
	
	/**
	 * Verifica si existe algún AutoExamenFinalizado correspondiente a los Autoexamenes del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector de AutoexamenesFinalizados correspondientes los autoexamenes del aula realizado por el alumno desde las ultima entrada           
	 */
	public Vector hayAutoexamenesFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && evaluacion.eliminado==false").toString();
			
			// There is no space before "&&", so the clause is glued directly to "false". The same
			// happens in hayCuestionariosFinalizados.
			filtro = new StringBuffer(filtro).append("&& fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			return this.persistencia.getObjectosPorClase("persistencia.dominio.AutoexamenFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayAutoexamenesFinalizados");
		}
		// Unlike the exam variants, this returns null rather than an empty Vector when
		// generarExcepcion does not rethrow.
		return null;
	}

	/**
	 * Verifica si existe algún CuestionarioFinalizado correspondiente a los Cuestionarios del aula
	 * realizados desde la última vez que el alumno accedió al aula
	 * @return Vector de CuestionariosFinalizados correspondientes al aula realizados por el alumno desde las ultima entrada           
	 */
	public Vector hayCuestionariosFinalizados(Long idAula, Timestamp fechaUltAcceso) throws Exception {
		try {
			String filtro = new StringBuffer("evaluacion.aula.id==").append(idAula)
						.append(" && evaluacion.eliminado==false && estadoEx==\"Finalizado\"").toString();
			
			filtro = new StringBuffer(filtro).append("&& fechaRealizacion >= fechaUltAcc").toString();
		
			String parametros = "java.sql.Timestamp fechaUltAcc";
			return this.persistencia.getObjectosPorClase("persistencia.dominio.CuestionarioFinalizado",
					"", filtro, "", parametros, fechaUltAcceso, null, null);
						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			"hayCuestionariosFinalizados");
		}
		return null;
	}

	
	
	public double redondear(double numero,int decimales){
	    // The value is scaled by 10^decimales, rounded half up with Math.round, then scaled back.
	    // Example: redondear(2.345, 2) rounds 234.5 to 235 and gives 2.35. Binary representation
	    // can move values that sit exactly on .5.
	    return Math.round(numero*Math.pow(10,decimales))/Math.pow(10,decimales);
	}		
	
	/**
	 * Dada un string convierte los estilos HTML de mayusculas y minusculas con acentos
	 * @param string texto a convertir
	 * @return Retorna un string con mayusculas y minusculas con acentos
	 */
	public String quitarEstiloHTML(String string) {
		String stringRetorno = "";
		// replaceAll takes regular expressions. These entity and accent patterns have no regex
		// metacharacters, so they match literally. Entities other than these twelve are left
		// untouched.
		string = string.replaceAll("&aacute;", "á");
		string = string.replaceAll("&eacute;", "é");
		string = string.replaceAll("&iacute;", "í");
		string = string.replaceAll("&oacute;", "ó");
		string = string.replaceAll("&uacute;", "ú");
		string = string.replaceAll("&ntilde;", "ñ");
		string = string.replaceAll("&Aacute;", "Á");
		string = string.replaceAll("&Eacute;", "É");
		string = string.replaceAll("&Iacute;", "Í");
		string = string.replaceAll("&Oacute;", "Ó");
		string = string.replaceAll("&Uacute;", "Ú");
		string = string.replaceAll("&Ntilde;", "Ñ");
		stringRetorno = string;
		return stringRetorno;
	} // end quitar estilo html
	
	/**
	 * Dada un string convierte las mayusculas y minusculas con acentos a estilo HTML
	 * @param string texto a convertir
	 * @return Retorna un string con mayusculas y minusculas con acentos a estilo HTML
	 */	
	public String acentosHtml(String string) {
		String stringRetorno = "";
		// Lowercase and uppercase letters are converted separately because each maps to its own
		// entity. Running quitarEstiloHTML on the result restores the same twelve characters.
		string = string.replaceAll("á", "&aacute;");
		string = string.replaceAll("é", "&eacute;");
		string = string.replaceAll("í", "&iacute;");
		string = string.replaceAll("ó", "&oacute;");
		string = string.replaceAll("ú", "&uacute;");
		string = string.replaceAll("ñ", "&ntilde;");
		// mayusculas
		string = string.replaceAll("Á", "&Aacute;");
		string = string.replaceAll("É", "&Eacute;");
		string = string.replaceAll("Í", "&Iacute;");
		string = string.replaceAll("Ó", "&Oacute;");
		string = string.replaceAll("Ú", "&Uacute;");
		string = string.replaceAll("Ñ", "&Ntilde;");
		stringRetorno = string;
		return stringRetorno;
	} // end acentos html	
	
	  protected String organizarPreguntaExportar(String pregunta){
		     
		    // getBytes uses the platform charset, so with multibyte characters the byte array is
		    // longer than pregunta.length(). The loop then covers only the first length() bytes.
		    byte[] pru = pregunta.getBytes();
		    
		    for(int j=0;j<pregunta.length();j++){
		        // CR (13) and LF (10) bytes become spaces (32), so the exported question stays on
		        // a single line.
		        if (pru[j]==13 || pru[j]==10){
		            pru[j] = 32;
		        }          
		    }// end for     
		    
		    String prueba = new String(pru);
		    prueba = prueba.trim();
			   int pos = prueba.indexOf("<p>");
			   // A leading "<p>" is stripped only at position 0, and a trailing "</p>" only when
			   // it ends the trimmed text. Tags in the middle stay as they are.
			   if (pos!=-1){
				   if (pos ==0)
					   prueba = prueba.substring(3,prueba.length());
			   }//end if
			   
			   int pos2 = prueba.indexOf("</p>");
			   if (pos2!=-1){
				   if (pos2 == prueba.length() -4)
					   prueba = prueba.substring(0, prueba.length()-4);
			   }
			   
		    return prueba;
		}
	  /**
	   * Verifica si exiten Cuestionarios finalizados por Alumnos
	   * @param id de la evaluación 
	   * @return boolean si existen o no objetos CuestionariosFinalizados
	   * @throws Exception
	   */
	  public boolean hayCuestionariosFinalizadosAlumno(Long idEval) throws Exception{
			try {
		        String filtro2 = new StringBuffer("evaluacion.id==").append(idEval).toString();
		        Vector obj = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro2);
		        // One or more CuestionarioFinalizado for the evaluation counts as answered. On an
		        // error the method returns false.
		        if (obj.size() > 0) return true; //aunque sea 1, ya no es 0			
		        else return false;
			} catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"hayCuestionariosFinalizadosAlumno");
			}
			return false;
	}
	  
	  	/**
		 *  Verifica que el tipo de usuario sea Alumno y que tenga permiso de lectura o escritura...
	     * @param idCom: id de la comision.
	     * @param idPersona: id del usuario.
	     * @param idAula: id del aula.
	     * @param recurso: nombre del recurso.
		 * @return boolean: true si es alumno y tiene permiso de lectura o escritura en el recurso / false si NO.
		 * @throws Exception
		 */
		public boolean verificarTipoUsuarioYPermiso(Long idCom, Long idPersona, Long idAula, String recurso) throws Exception{
			boolean result = false;
		    try{
		    	String filtro;
		    	Vector participantes;
		    	
		    	filtro = new StringBuffer("participante.persona.id == ").append(idPersona).append(" & comision.id == ").append(idCom).toString();
		    	participantes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
		    
		    	// elementAt(0) runs before the size check, so when the person has no participation
		    	// in the commission it throws, is reported through Utils.generarExcepcion, and
		    	// result stays false.
		    	ParticipanteComision pc = (ParticipanteComision)participantes.elementAt(0);
		    	
		    	if (participantes.size() == 1 && pc.getParticipante().getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0){
		    		
					filtro = new StringBuffer("aula.id==").append(idAula).append(" && tipoUsuario.nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\" && recurso.nombre==\"").append(recurso).append("\"").toString();
					
					Vector permisosAcc = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
					
			    	// Access is granted only when exactly one permission row exists for the
			    	// classroom, the student type and the resource, and its description is
			    	// ESCRITURA or LECTURA. Zero rows or several rows both give false.
			    	if (permisosAcc.size() == 1){
		    			PermisoAcceso p = (PermisoAcceso)permisosAcc.elementAt(0);
		    			String tipoPerm = p.getTipoPermiso().getDescripcion();
		    			
		    			result = tipoPerm.compareTo(TIPO_PERMISOS.ESCRITURA) == 0 || tipoPerm.compareTo(TIPO_PERMISOS.LECTURA) == 0;
		    			
		    		}
					
		    	}
		    }catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"verificarTipoUsuarioYPermiso");
			}
		    
		    return result;
		}    
		
		public int cantidadExamenesEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
			try{
				String filtro = "publicado == true && eliminado == false";
				Vector examenes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<examenes.size() ; i++){
				    	Examen e = (Examen)examenes.elementAt(i);
				    	// The deadline is truncated to the minute, and the strict before/after
				    	// checks leave out a deadline exactly equal to fIni or fFin. The same rule
				    	// applies in the autoexamen, cuestionario and rehacer counters.
				    	Date fechaVenc = new Date (e.getFechaHoraFin().getYear(), e.getFechaHoraFin().getMonth(), e.getFechaHoraFin().getDate(), e.getFechaHoraFin().getHours(), e.getFechaHoraFin().getMinutes());
				    	if (e.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant ++;
			    }// end for
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesEnPlazo");
			}
			return cant;
		}
		
		public int cantidadAutoexamenesEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
		    try{
		    	String filtro = "publicado == true && eliminado == false";
				Vector autoexamenes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<autoexamenes.size() ; i++){
				    	Autoexamen a = (Autoexamen)autoexamenes.elementAt(i);
				    	Date fechaVenc = new Date(a.getFechaHoraFin().getYear(), a.getFechaHoraFin().getMonth(), a.getFechaHoraFin().getDate(), a.getFechaHoraFin().getHours(), a.getFechaHoraFin().getMinutes());
				    	if (a.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
			    }// end for
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadAutoexamenesEnPlazo");
			}
			return cant;
		}
		
		public int cantidadCuestionariosEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
		    try{
		    	String filtro = "publicado == true && eliminado == false";
		    	Vector cuestionarios = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
			    for (int i=0 ; i<cuestionarios.size() ; i++){
				    	Cuestionario c = (Cuestionario)cuestionarios.elementAt(i);
				    	Date fechaVenc = new Date (c.getFechaHoraFin().getYear(), c.getFechaHoraFin().getMonth(), c.getFechaHoraFin().getDate(), c.getFechaHoraFin().getHours(), c.getFechaHoraFin().getMinutes());
				    	if (c.isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
			    }// end for
		    }catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadCuestionariosEnPlazo");
			}
			return cant;
		}
		
		public int cantidadExamenesParaRehacerEnPlazo(Date fIni, Date fFin) throws Exception{
			int cant=0;
			try{
				// Only retakes with an extension end date (fechaProrrogaFin) are counted. Here the
				// published flag is read from the parent evaluation, because ExamenFinalizado has
				// no flag of its own.
				String filtro = "reasignar!=null && (reasignar == \"Rehacer\" || reasignar == \"IncompletoRehacer\") && fechaProrrogaFin!=null";
				Vector exsFin = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "", filtro);
				for (int i=0 ; i<exsFin.size() ; i++){
						ExamenFinalizado ef = (ExamenFinalizado)exsFin.elementAt(i);
						Date fechaVenc = new Date(ef.getFechaProrrogaFin().getYear(), ef.getFechaProrrogaFin().getMonth(), ef.getFechaProrrogaFin().getDate(), ef.getFechaProrrogaFin().getHours(), ef.getFechaProrrogaFin().getMinutes());
						if (ef.getEvaluacion().isPublicado() && fIni.before(fechaVenc) && fFin.after(fechaVenc))
				    		cant++;
				}// end for			
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesParaRehacerEnPlazo");
			}
			return cant;
		}
		
		public int cantidadExamenesEnCurso(Date hoy) throws Exception{
			int cant=0;
			try{
				String filtro = "estadoEx==\"Incompleto\" && (reasignar==null || reasignar == \"IncompletoRehacer\")";
				Vector exsFin = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "", filtro);
				// The "in progress" window is ±500,000 ms around hoy, about 8 minutes 20 seconds
				// each way. Both bounds are strict, so a start time on a bound is not counted.
				Date fechaInicio= new Date(hoy.getTime()-500000);
				Date fechaFin= new Date(hoy.getTime()+500000);
				for (int i=0 ; i<exsFin.size() ; i++){
						ExamenFinalizado ef = (ExamenFinalizado)exsFin.elementAt(i);
						// Rebuilding the Date from year, month, day, hour and minute drops seconds
						// and milliseconds, so the time is compared at minute precision.
						Date fecha = new Date(ef.getFechaRealizacion().getYear(), ef.getFechaRealizacion().getMonth(), ef.getFechaRealizacion().getDate(), ef.getFechaRealizacion().getHours(), ef.getFechaRealizacion().getMinutes());
						if (fechaInicio.before(fecha) && fechaFin.after(fecha))
				    		cant++;
				}// end for			
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"cantidadExamenesEnCurso");
			}
			return cant;
		}
		
		/**
		 * Retorna la diferencia de dias hasta la proxima evaluacion a realizar
		 * @param idAula identificador del aula
		 * @param idPersona identificador de la persona
		 * @param nivel sobre el cual buscar el proximo evento: "Aula", "Comision" u otro valor para no filtrar por aula
		 * @param idComision identificador de la comision
		 * @param tipoEval nombre de la clase de evaluacion a buscar
		 * @return devuelve la diferencia de dias hasta el proximo evento, o -1 si no hay ninguno en los proximos días
		 * @throws Exception
		 */		
		public int getProximaEvaluacion(Long idAula ,Long idPersona, String nivel, Long idComision, String tipoEval) throws Exception{
			try{
				String filtro = "publicado == true && eliminado == false";
				// nivel "Aula" keeps only this classroom. "Comision" also admits evaluations whose
				// aula id equals idComision. Any other value adds no aula condition at all.
				if (nivel.compareTo("Aula") == 0){
					filtro = new StringBuffer(filtro).append(" && aula.id == ").append(idAula).toString();
				}else if (nivel.compareTo("Comision") == 0){
					filtro = new StringBuffer(filtro).append(" && (aula.id == ").append(idAula).append(" || aula.id == ").append(idComision).append(")").toString();				
				}
				
				String imports = "import java.sql.Timestamp";
				String parametros = "java.sql.Timestamp fechaHoy ,java.sql.Timestamp fechaNDiasDespues";
				Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
				// The course is looked up by idAula even when nivel is "Comision". A null result
				// fails on the next call, is handed to Utils.generarExcepcion, and the method ends
				// with -1.
				AulaCompuesta curso = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", idAula);
				int cantDiasCalendario = curso.getCantDiasAlertaEvaluacion();
				// A zero alert setting falls back to 10 days, so the window is never empty just
				// because the course has no value set.
				if(cantDiasCalendario == 0) cantDiasCalendario = 10; // si es 0 se toma 10 por defecto
				// Window end is now plus cantDiasCalendario whole days, while the start is the
				// beginning of today. Example: 10 days gives 10 × 86,400,000 = 864,000,000 ms
				// after the current instant, so the window is slightly longer than the day count.
				Timestamp fechaNDiasDespues = new Timestamp(86400000L * cantDiasCalendario + new Date().getTime());
				filtro = new StringBuffer(filtro).append(" & fechaHoraInicio >= fechaHoy & fechaHoraInicio <= fechaNDiasDespues").toString();
				Vector textos = this.persistencia.getObjectosPorClase(new StringBuffer("persistencia.dominio.").append(tipoEval).toString(),
				"fechaHoraInicio ascending", filtro, "", parametros, fechaHoy, fechaNDiasDespues, null);
				if(textos.size() > 0) {
					if (tipoEval.compareTo("Examen") == 0){
						Evaluacion evalMasCercana = null;
						// Results come sorted by fechaHoraInicio ascending, so the first
						// evaluation the person can take is the closest one. An evaluation limited
						// to some students (isAlcanceAlgunos) counts only if idPersona is among
						// getAlumnos().
						for (int i=0;i<textos.size() && evalMasCercana==null;i++){
							Evaluacion eval = (Evaluacion)textos.elementAt(i);
							if (eval.isAlcanceAlgunos()){
								Iterator iter = eval.getAlumnos().iterator();
								while (iter.hasNext() && evalMasCercana==null){
									Persona p = (Persona)iter.next();
									if (p.getId().equals(idPersona)){
										evalMasCercana = eval;
									} // end if
								} //end while
							}else{
								evalMasCercana = eval;
							}//end if
						}//end for
						if (evalMasCercana != null){
							Timestamp fechaPrimerEvento = Utils.comienzoDia(evalMasCercana.getFechaHoraInicio());
							setEventoMasCercano(evalMasCercana.getNombre());
							// The millisecond difference is divided as a long, so a partial day is
							// truncated before the Float is built. Both ends are start-of-day
							// values, so the result is a whole number of days, with 0 meaning an
							// evaluation that starts today.
							int diferenciaDias = new Float((fechaPrimerEvento.getTime() - fechaHoy.getTime()) / 86400000).intValue();
							return diferenciaDias;						
						}//end if
						else return -1;
					}
					else{
						// For types other than "Examen", student scope is not checked, so the
						// earliest evaluation in the window is taken as is.
						Evaluacion evalMasCercana = (Evaluacion)textos.elementAt(0);
						Timestamp fechaPrimerEvento = Utils.comienzoDia(evalMasCercana.getFechaHoraInicio());
						setEventoMasCercano(evalMasCercana.getNombre());
						int diferenciaDias = new Float((fechaPrimerEvento.getTime() - fechaHoy.getTime()) / 86400000).intValue();
						return diferenciaDias;
					}																					
				}
				else { // significa que no hay mas examenes proximos
					return -1;
				}
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
				"getProximaEvaluacion");
			}
			return -1;
		}
	
}
