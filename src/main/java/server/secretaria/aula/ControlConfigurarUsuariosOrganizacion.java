/*
 * Manages which people, under which user types, take part in the campus, in the organizations, in
 * the courses under each organization (Curso rows whose aulaCompuesta is that organization) and in
 * the commissions under each course, all through a Persistencia object. Read methods build query
 * filter strings and return the matching Vectors. Write methods create or delete Participante rows
 * and the ParticipanteComision rows that link a participant to a commission. The campus is
 * recognized only by its name being equal to TIPO_AULAS.CAMPUS, and that test decides whether a
 * method walks every organization or only the courses directly under the given aula. Every method
 * catches Exception and passes it to Utils.generarExcepcion along with the class file name and the
 * method name.
 */
package server.secretaria.aula;

import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;

import server.Control;

import utils.Utils;

public class ControlConfigurarUsuariosOrganizacion extends Control {
	
        /**
         * Assigns only persistencia, which every method of this class uses for all its reads and
         * writes.
         */
        public ControlConfigurarUsuariosOrganizacion(Persistencia persistencia) {
                this.persistencia = persistencia;
        }

	/**
	 * Also stores the JDBC connection in the inherited conexionSQL, although no method in this
	 * class reads it.
	 */
	public ControlConfigurarUsuariosOrganizacion(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}
	
	/**
	 * Sets only the connection and does not assign persistencia, so the methods below rely on
	 * persistencia having been set some other way before they are called.
	 */
	public ControlConfigurarUsuariosOrganizacion(Connection conexion) {
		this.conexionSQL = conexion;
	}
			
	/**
	 * Looks up the campus as the Organizacion whose nombre equals TIPO_AULAS.CAMPUS and returns
	 * the first match cast to Aula.
	 */
	public Aula obtenerCampus() throws Exception{
		try {
			// If no organization has that name, elementAt(0) throws
			// ArrayIndexOutOfBoundsException, which lands in the catch below.
			return (Aula) this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", 
					new StringBuffer("nombre==\"").append(TIPO_AULAS.CAMPUS).append("\"").toString()).elementAt( 0 );
		} catch (Exception ee) {
			// The null return after this call is reached only if generarExcepcion returns normally
			// instead of throwing, and the same holds for every catch block in this class that
			// returns null.
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerCampus");
                        return null;
		}
	}
	
	/**
	 * Returns the organizations whose tipoOrganizacion has the given id, sorted by upper-cased
	 * name so that letter case does not affect the order.
	 */
	public Vector obtenerFacultadesDeTipoOrganizacion(Long idTipoOrg) throws Exception{
		try {			
			// For example, idTipoOrg 3 gives " tipoOrganizacion.id==3", while a null id is
			// appended as the text "null".
			String filtro = new StringBuffer(" tipoOrganizacion.id==").append(idTipoOrg).toString();
			
			return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre.toUpperCase() ascending", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerFacultadesDeTipoOrganizacion");
                        return null;
		}
	}
	
	/**
	 * idsAulas and estado are parallel vectors: entry i of estado is the flag text for the aula
	 * whose Long id is entry i of idsAulas, so estado needs at least as many entries as idsAulas.
	 */
	public void guardarConfiguracionGeneral(Vector idsAulas, Vector estado) throws Exception{
		try {
			for (int i = 0; i < idsAulas.size(); i++) {
				Long idAula = (Long)idsAulas.elementAt(i);
				Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idAula);
				
				// Boolean.parseBoolean gives true only for "true" in any letter case, so "yes",
				// "1", "" or a null entry all switch notifications off.
				boolean enviarMailsNotificacion = Boolean.parseBoolean((String)estado.elementAt(i));
				// The flag is only set on the loaded object, and no hacerPersistente call follows
				// it in this method.
				aula.setEnviarMailsNotificacion(enviarMailsNotificacion);
				
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"guardarConfiguracionGeneral");
		}
	}
	
	/**
	 * Returns the staff participations in campus-type or faculty-type aulas, meaning every
	 * non-ALUMNO participant whose user type is enabled at campus or career level.
	 */
	public Vector obtenerUsuariosDeOrganizaciones(Long idOrg) throws Exception{
		try {
			// StringBuffer.append(true) writes the literal true, so the filter reads like
			// "(aula.tipoAula.nombre==\"<campus>\" || aula.tipoAula.nombre==\"<faculty>\") &&
			// tipoUsuario.nombre!=\"<alumno>\" && (tipoUsuario.habilitadoCampus==true ||
			// tipoUsuario.habilitadoCarrera==true)".
			String filtro = new StringBuffer(" (aula.tipoAula.nombre==\"").append(TIPO_AULAS.CAMPUS).append("\" || aula.tipoAula.nombre==\"").append(TIPO_AULAS.FACULTAD).
					append("\") && tipoUsuario.nombre!=\"").append(TIPO_USUARIOS.ALUMNO).
					append("\" && (tipoUsuario.habilitadoCampus==").append(true).append(" || tipoUsuario.habilitadoCarrera==").append(true).
					append(") ").toString();
			// With a null idOrg the result spans all campus and faculty aulas and can include
			// webmasters. A given id limits the result to that single aula and also drops
			// WEBMASTER users.
			if ( idOrg != null ){
				filtro = new StringBuffer(filtro).append(" && aula.id==").append(idOrg).append(" && tipoUsuario.nombre!=\"").append(TIPO_USUARIOS.WEBMASTER).append("\"").toString();
			}
			
			return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerUsuariosDeOrganizaciones");		
                        return null;
		}
	}
	
	
	/**
	 * Gives the person, with the given user type, a participation in every course under the aula
	 * and a link to every commission of each new course participation. When the aula is the
	 * campus, the method also covers every other organization together with its courses. replicar
	 * is stored only on organization-level participations, and personaAct is recorded as
	 * agregadoPor on everything created.
	 */
	public void asociarUsuarioTodasAulas(Aula aula, Persona pers, TipoUsuario tUsr, boolean replicar, Long idPersonaAct) throws Exception{
		try {
			// Loaded once and reused as agregadoPor for every Participante and
			// ParticipanteComision created below.
			Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
				
			// Campus case: first walks all organizations, then the courses hanging directly off
			// the campus itself.
			if ( aula.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ){
				Vector organizaciones = this.persistencia.getObjectosPorClase("persistencia.dominio.Organizacion");
				
				for ( int i = 0; i<organizaciones.size(); i++ ){
					Organizacion org = (Organizacion)organizaciones.elementAt(i);
					// The campus is skipped here because its own participation is not created by
					// this method; agregarUsuarioOrganizacion persists it before calling in.
					if ( org.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0 ){
						
						// Existing participations are matched by aula, person and user type, so
						// repeated calls do not create duplicates for the same triple.
						Vector participCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
								new StringBuffer("aula.id==").append(org.getId()).append(" && persona.id==").append(pers.getId()).
								append(" && tipoUsuario.id==").append(tUsr.getId()).toString());
						
						if ( participCreado.size() == 0 ){			
							Participante partOrg = new Participante();
							partOrg.setAula( org );
							partOrg.setFechaAlta( Utils.hoySqlDate() );
							partOrg.setPersona( pers );
							partOrg.setTipoUsuario( tUsr );
							partOrg.setReplicar(replicar);
							partOrg.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
							partOrg.setAgregadoPor(personaAct);
							persistencia.hacerPersistente( partOrg );
						}

						// Courses are the Curso rows whose aulaCompuesta is this organization.
						Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
								new StringBuffer("aulaCompuesta.id==").append(org.getId()).toString());
	
						for ( int j=0; j<aulas.size(); j++ ){
							Aula aulaRep = (Aula)aulas.elementAt(j);
							
							Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
									new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(pers.getId()).
									append(" && tipoUsuario.id==").append(tUsr.getId()).toString());
							
							// Commission links are added only together with a new course
							// participation, so a person who already had a course participation
							// gets no missing commission links added.
							if ( participAulaCreado.size() == 0 ){			
								Participante partAula = new Participante();
								partAula.setAula(aulaRep);
								partAula.setFechaAlta( Utils.hoySqlDate() );
								partAula.setPersona(pers);
								partAula.setTipoUsuario(tUsr);
								partAula.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
								partAula.setAgregadoPor(personaAct);
								persistencia.hacerPersistente( partAula );
								
								// Every commission whose aulaCompuesta is this course gets a link,
								// with no duplicate check on the links.
								Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", 
										new StringBuffer("aulaCompuesta.id == ").append(aulaRep.getId()).toString());
								for ( int k=0; k<comisiones.size(); k++ ){
									Comision comision = (Comision)comisiones.elementAt(k);
									ParticipanteComision participanteComision = new ParticipanteComision();
									participanteComision.setParticipante(partAula);
									participanteComision.setComision(comision);
									participanteComision.setFechaAlta( Utils.hoySqlDate() );
									participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
									participanteComision.setAgregadoPor(personaAct);
									persistencia.hacerPersistente( participanteComision );
								}
							}
						}
					}
				} 
				
				// After the organizations come the courses whose parent is the campus itself,
				// handled the same way as the organization courses above.
				Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
						new StringBuffer("aulaCompuesta.id==").append(aula.getId()).toString());
				for ( int j=0; j<aulas.size(); j++ ){
					Aula aulaRep = (Aula)aulas.elementAt(j);
					
					Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(pers.getId()).
							append(" && tipoUsuario.id==").append(tUsr.getId()).toString());
					
					if ( participAulaCreado.size() == 0 ){			
						Participante partAula = new Participante();
						partAula.setAula(aulaRep);
						partAula.setFechaAlta( Utils.hoySqlDate() );
						partAula.setPersona(pers);
						partAula.setTipoUsuario(tUsr);
						partAula.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
						partAula.setAgregadoPor(personaAct);
						persistencia.hacerPersistente( partAula );
						
						Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", 
								new StringBuffer("aulaCompuesta.id == ").append(aulaRep.getId()).toString());
						for ( int k=0; k<comisiones.size(); k++ ){
							Comision comision = (Comision)comisiones.elementAt(k);
							ParticipanteComision participanteComision = new ParticipanteComision();
							participanteComision.setParticipante(partAula);
							participanteComision.setComision(comision);
							participanteComision.setFechaAlta( Utils.hoySqlDate() );
							participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
							participanteComision.setAgregadoPor(personaAct);
							persistencia.hacerPersistente( participanteComision );
						}
					}
				}
			} else{
				// Non-campus case: only the courses directly under this aula are covered, and no
				// organization-level participation is created here.
				Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
						new StringBuffer("aulaCompuesta.id==").append(aula.getId()).toString());
				for ( int j=0; j<aulas.size(); j++ ){
					Aula aulaRep = (Aula)aulas.elementAt(j);
					
					Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(pers.getId()).
							append(" && tipoUsuario.id==").append(tUsr.getId()).toString());
					
					if ( participAulaCreado.size() == 0 ){			
						Participante partAula = new Participante();
						partAula.setAula(aulaRep);
						partAula.setFechaAlta( Utils.hoySqlDate() );
						partAula.setPersona(pers);
						partAula.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
						partAula.setAgregadoPor(personaAct);
						partAula.setTipoUsuario(tUsr);
						persistencia.hacerPersistente( partAula );
						
						Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", 
								new StringBuffer("aulaCompuesta.id == ").append(aulaRep.getId()).toString());
						for ( int k=0; k<comisiones.size(); k++ ){
							Comision comision = (Comision)comisiones.elementAt(k);
							ParticipanteComision participanteComision = new ParticipanteComision();
							participanteComision.setParticipante(partAula);
							participanteComision.setComision(comision);
							participanteComision.setFechaAlta( Utils.hoySqlDate() );
							participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
							participanteComision.setAgregadoPor(personaAct);
							persistencia.hacerPersistente( participanteComision );
						}
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"asociarUsuarioTodasAulas");			
		}	
	}
	
	/**
	 * Creates the person's participation in the aula with id idFac, then, if asociar is true,
	 * propagates it through asociarUsuarioTodasAulas using the same user type and replicar flag.
	 */
	public void agregarUsuarioOrganizacion(Long idFac, Long idPersona, Long idTipoUsuario, boolean asociar, boolean replicar, Long idPersonaAct) throws Exception{
		try {
			// The id is resolved as an Aula, and that same object is passed to
			// asociarUsuarioTodasAulas, whose campus test reads its name.
			Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idFac);
			Persona pers = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			TipoUsuario tUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario);
			Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
			
			// No existence check is made before this insert, so calling twice with the same ids
			// creates two identical participations.
			Participante part = new Participante();
			part.setAula( aula );
			part.setFechaAlta( Utils.hoySqlDate() );
			part.setPersona( pers );
			part.setTipoUsuario( tUsr );
			part.setReplicar(replicar);
			part.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
			part.setAgregadoPor(personaAct);
			persistencia.hacerPersistente( part );
			
			if ( asociar ){
				asociarUsuarioTodasAulas(aula, pers, tUsr, replicar, idPersonaAct);
			}	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"agregarUsuarioOrganizacion");			
		}	
	}
	
	/**
	 * Deletes the participation idPart. When eliminarReplicas is true, it first deletes the
	 * related participations and their commission links.
	 */
	public void eliminarUsuarioOrganizacion(Long idPart, boolean eliminarReplicas) throws Exception{
		try {
			Participante part = (Participante)persistencia.getObjectoPorId("persistencia.dominio.Participante", idPart);
			
			if ( eliminarReplicas ){
				// Campus branch: the filter has no aula condition, so it matches every
				// participation of this person with this user type anywhere, including idPart
				// itself.
				if ( part.getAula().getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ){					
					Vector participOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer(" persona.id==").append(part.getPersona().getId()).append(
									" && tipoUsuario.id==").append(part.getTipoUsuario().getId()).toString());
					
					for ( int i=0; i<participOrgs.size(); i++ ){
						Participante particip = (Participante)participOrgs.elementAt(i);
						
						Vector participCom = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
								new StringBuffer(" participante.id==").append(particip.getId()).toString());
						
						// Commission links are deleted before the participations they point to, so
						// that no link is left referring to a deleted participant.
						if ( participCom.size() > 0 ){
							persistencia.deletePersistente( participCom );
						}
					}
					persistencia.deletePersistente( participOrgs );
				} else{
					// Non-campus branch: matches only the participations in aulas whose
					// aulaCompuesta is this organization, such as its courses, for the same person
					// and user type.
					Vector participOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer("aula.aulaCompuesta.id==").append(part.getAula().getId()).
							append(" && persona.id==").append(part.getPersona().getId()).append(
									" && tipoUsuario.id==").append(part.getTipoUsuario().getId()).toString());
					
					for ( int i=0; i<participOrgs.size(); i++ ){
						Participante particip = (Participante)participOrgs.elementAt(i);
						
						Vector participCom = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
								new StringBuffer("participante.id==").append(particip.getId()).toString());
						persistencia.deletePersistente( participCom );				
					}
					persistencia.deletePersistente( participOrgs );
				}
				
				
			}			
			
			// The participation named by idPart is deleted last and in every case, whether or not
			// replicas were removed.
			persistencia.deletePersistente( part );	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"eliminarUsuarioOrganizacion");			
		}
	}
	
	/**
	 * Returns the user types allowed at a hierarchy level, ordered by upper-cased singular name.
	 * ALUMNO is always excluded, and WEBMASTER is excluded as well when org is non-null.
	 */
	public Vector obtenerTipoUsuarioDeNivel(String nivel, Long org) throws Exception{
		try {
			String filtro = new StringBuffer("nombre!=\"").append(TIPO_USUARIOS.ALUMNO).append("\" && ").toString();
			
			if ( org != null ){
				filtro = new StringBuffer(filtro).append("nombre!=\"").append(TIPO_USUARIOS.WEBMASTER).append("\" && ").toString();
			}
			
			// Each known level maps to one flag: campus to habilitadoCampus, faculty to
			// habilitadoCarrera, course to habilitadoAula, commission to habilitadoComision and
			// group to habilitadoGrupo. For example, nivel = FACULTAD with a non-null org gives
			// "nombre!=\"<alumno>\" && nombre!=\"<webmaster>\" && habilitadoCarrera==true". A null
			// nivel throws NullPointerException here.
			if ( nivel.compareTo(TIPO_AULAS.CAMPUS) == 0 ){
				filtro = new StringBuffer(filtro).append("habilitadoCampus==true").toString(); 
			}
			else if ( nivel.compareTo(TIPO_AULAS.FACULTAD) == 0 ){
				filtro = new StringBuffer(filtro).append("habilitadoCarrera==true").toString();	
			}
			else if ( nivel.compareTo(TIPO_AULAS.CURSO) == 0 ){
				filtro = new StringBuffer(filtro).append("habilitadoAula==true").toString();	
			}
			else if ( nivel.compareTo(TIPO_AULAS.COMISION) == 0 ){
				filtro = new StringBuffer(filtro).append("habilitadoComision==true").toString();	
			}
			else if ( nivel.compareTo(TIPO_AULAS.GRUPO) == 0 ){
				filtro = new StringBuffer(filtro).append("habilitadoGrupo==true").toString();	
			}
			
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombreSingular.toUpperCase() ", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerTipoUsuarioDeNivel");	
                       return null;		
		}
	}
	
	/**
	 * For the campus, returns the organizations whose aulaCompuesta is the campus. For any other
	 * organization, the filter stays empty and is passed to the query as it is.
	 */
	public Vector obtenerOrganizaciones(Long idOrg) throws Exception{
		try {
			// An unknown id is expected to fail on getNombre below, and that failure goes to the
			// catch.
			Organizacion org = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
			String filtro = "";
			if ( org.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ){
				filtro = new StringBuffer(" aulaCompuesta.id==").append(idOrg).toString();
			}
			
			return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerOrganizaciones");
                       return null;
		}
	}
	
	/**
	 * The inverse test to obtenerOrganizaciones: a non-campus organization gets its own courses,
	 * while for the campus the filter stays empty.
	 */
	public Vector obtenerAulas(Long idOrg) throws Exception{
		try {
			Organizacion org = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
			String filtro = "";
			if ( org.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0 ){
				filtro = new StringBuffer(" aulaCompuesta.id==").append(idOrg).toString();
			}
			
			return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerAulas");	
			return null;
                }
	}
	
	/**
	 * Despite its name, this returns Curso objects: the courses that have a participant with the
	 * given person and user type, ordered by upper-cased course name.
	 */
	public Vector obtenerParticipantes(Long idAula, Long idTipoUsr, Long idPers) throws Exception{
		try {
			Organizacion org = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idAula);
			// The declared variable participante is bound through participantes.contains, so a
			// course matches if any of its participants satisfies both id tests. For example,
			// idPers 7 and idTipoUsr 2 give " participantes.contains(participante) &
			// participante.persona.id ==7 & participante.tipoUsuario.id==2".
			String filtro = new StringBuffer(" participantes.contains(participante) & participante.persona.id ==").
						append(idPers).append(" & participante.tipoUsuario.id==").append(idTipoUsr).toString();
			
			// Declares the query variable used by the contains(...) clause above, in the form
			// "type name".
			String vars = "persistencia.dominio.Participante participante";
			
			// Outside the campus the search is limited to the courses directly under idAula. For
			// the campus, courses anywhere qualify.
			if ( org.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0 ){
				filtro = new StringBuffer(filtro).append(" & aulaCompuesta.id==").append(idAula).toString();
			}
			
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro, vars);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"obtenerParticipantes");
                        return null;
		}
	}
	
	/**
	 * Updates the replicar flag of a participation and optionally changes its course associations.
	 * asociarAulas selects the mode, and idsAulasAsoc and idsParticAsoc are read only in the
	 * "Algunas" mode.
	 */
	public void modificarUsuarioOrganizacion(Long idPart, String asociarAulas, 
			boolean replicar, Vector idsAulasAsoc, Vector idsParticAsoc, Long idPersonaAct) throws Exception{
		
		try {
			Participante part = (Participante)persistencia.getObjectoPorId("persistencia.dominio.Participante", idPart);
			// The flag is only set on the loaded object, and the same applies to the related
			// participations updated in the loop below.
			part.setReplicar(replicar);
			Vector partsOrg = new Vector();
			// For a campus participation, the flag is also copied to the same person and user type
			// in aulas whose parent is the campus. Otherwise partsOrg stays empty and the loop
			// below does nothing.
			if ( part.getAula().getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ){
				partsOrg = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
						new StringBuffer("aula.aulaCompuesta.id==").append(part.getAula().getId()).
						append(" && persona.id==").append(part.getPersona().getId()).append(
								" && tipoUsuario.id==").append(part.getTipoUsuario().getId()).toString());
			}
			
			for ( int i=0; i<partsOrg.size(); i++ ){
				Participante partOrg = (Participante)partsOrg.elementAt(i);
				partOrg.setReplicar(replicar);
			}
			
			// A null mode changes only the replicar flags. The mode strings must match exactly,
			// case included, and any other value changes nothing beyond replicar.
			if ( asociarAulas != null ){
				if ( asociarAulas.compareTo("Todas") == 0 ){					
					asociarUsuarioTodasAulas(part.getAula(), part.getPersona(), part.getTipoUsuario(), replicar, idPersonaAct);
				} else if ( asociarAulas.compareTo("Ninguna") == 0 ){
					desasociarUsuarioTodasAulas(part.getAula(), part.getPersona(), part.getTipoUsuario());
				} else if ( asociarAulas.compareTo("Algunas") == 0 ){
					// In "Algunas" mode, the courses listed in idsAulasAsoc are added first, and
					// then the participations listed in idsParticAsoc are removed.
					asociarUsuarioAulas(part.getAula(), part.getPersona(), part.getTipoUsuario(), idsAulasAsoc, replicar, idPersonaAct);				
					desasociarParticipantes(idsParticAsoc);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"modificarUsuarioOrganizacion");			
		}		
	}

	/**
	 * Deletes each listed participation together with its commission links. The vector holds ids
	 * as decimal Strings.
	 */
	private void desasociarParticipantes(Vector idsParticAsoc) throws Exception{
		
		try {
			for ( int j=0; j<idsParticAsoc.size(); j++ ){
				String idPartic = (String)idsParticAsoc.elementAt(j);
				// A non-numeric id makes new Long throw NumberFormatException, which goes to the
				// catch and skips the remaining ids.
				Participante partA = (Participante)persistencia.getObjectoPorId("persistencia.dominio.Participante", new Long(idPartic));
				Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
						new StringBuffer("participante.id == ").append(partA.getId()).toString());
				
				// The links are removed before the participation they reference.
				persistencia.deletePersistente( partComs );
				persistencia.deletePersistente( partA );							
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"desasociarParticipantes");			
		}
	}

	/**
	 * For each course id, as a decimal String, creates a course participation, links it to every
	 * commission of that course, and makes sure the person also participates in the course's
	 * parent organization. The aula argument is not read.
	 */
	private void asociarUsuarioAulas(Aula aula, Persona persona, TipoUsuario tipoUsuario, 
			Vector idsAulasAsoc, boolean replicar, Long idPersonaAct) throws Exception{
		
		try {
			Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
			
			for ( int j=0; j<idsAulasAsoc.size(); j++ ){
				String idCurso = (String)idsAulasAsoc.elementAt(j);
				Curso curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", new Long(idCurso));
				
				// No duplicate check is made before this insert, and the course participation gets
				// neither replicar, agregadoDesde nor agregadoPor, unlike the organization
				// participation created below.
				Participante partAula = new Participante();
				partAula.setAula(curso);
				partAula.setFechaAlta( Utils.hoySqlDate() );
				partAula.setPersona(persona);
				partAula.setTipoUsuario(tipoUsuario);
				persistencia.hacerPersistente( partAula );
				
				Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", 
						new StringBuffer("aulaCompuesta.id == ").append(curso.getId()).toString());
				for ( int k=0; k<comisiones.size(); k++ ){
					Comision comision = (Comision)comisiones.elementAt(k);
					ParticipanteComision participanteComision = new ParticipanteComision();
					participanteComision.setParticipante(partAula);
					participanteComision.setComision(comision);
					participanteComision.setFechaAlta( Utils.hoySqlDate() );
					participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
					participanteComision.setAgregadoPor(personaAct);
					persistencia.hacerPersistente( participanteComision );
				}
				// The parent organization is the course's aulaCompuesta, and a participation there
				// is created only when none exists for the same person and user type.
				Vector partOrganizacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
						new StringBuffer("aula.id==").append(curso.getAulaCompuesta().getId()).
						append(" && persona.id==").append(persona.getId()).
						append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString());
				
				if ( partOrganizacion.size() == 0 ){
					Participante partOrg = new Participante();
					partOrg.setAula(curso.getAulaCompuesta());
					partOrg.setFechaAlta( Utils.hoySqlDate() );
					partOrg.setPersona(persona);
					partOrg.setTipoUsuario(tipoUsuario);
					// replicar is stored only on this organization-level participation.
					partOrg.setReplicar(replicar);
					partOrg.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR_USR_ORG);
					partOrg.setAgregadoPor(personaAct);
					persistencia.hacerPersistente( partOrg );
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"asociarUsuarioAulas");			
		}
	}

	/**
	 * Undoes asociarUsuarioTodasAulas by deleting the person's course participations, under this
	 * user type, together with their commission links. For the campus, it also removes
	 * organization-level participations.
	 */
	private void desasociarUsuarioTodasAulas(Aula aula, Persona persona, TipoUsuario tipoUsuario) throws Exception{	
		
		try {
			// Campus case: walks every organization except the campus, then the courses directly
			// under the campus. The campus participation itself is kept.
			if ( aula.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ){
				Vector organizaciones = this.persistencia.getObjectosPorClase("persistencia.dominio.Organizacion");
				
				for ( int i = 0; i<organizaciones.size(); i++ ){
					Organizacion org = (Organizacion)organizaciones.elementAt(i);
					// Inside each organization the course participations go first, and then the
					// organization participation itself.
					if ( org.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0 ){
						Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
								new StringBuffer("aulaCompuesta.id==").append(org.getId()).toString());
	
						for ( int j=0; j<aulas.size(); j++ ){
							Aula aulaRep = (Aula)aulas.elementAt(j);
							Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
									new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(persona.getId()).
									append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString());
							
							for ( int k=0; k<participAulaCreado.size(); k++ ){
								Participante partA = (Participante)participAulaCreado.elementAt(k);							
								Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
										new StringBuffer("participante.id == ").append(partA.getId()).toString());
								
								// Links first, then the course participation they point to.
								persistencia.deletePersistente( partComs );
								persistencia.deletePersistente( partA );							
							}
						}
						
						// Removes the person's participation in the organization, for this user
						// type, after its courses have been cleared.
						Vector participCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
								new StringBuffer("aula.id==").append(org.getId()).append(" && persona.id==").append(persona.getId()).
								append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString());		
						
						persistencia.deletePersistente( participCreado );
					}
				}
				
				// Courses whose parent is the campus itself are cleared in the same way.
				Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
						new StringBuffer("aulaCompuesta.id==").append(aula.getId()).toString());
				for ( int j=0; j<aulas.size(); j++ ){
					Aula aulaRep = (Aula)aulas.elementAt(j);
					Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(persona.getId()).
							append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString());
					
					for ( int k=0; k<participAulaCreado.size(); k++ ){
						Participante partA = (Participante)participAulaCreado.elementAt(k);							
						Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
								new StringBuffer("participante.id == ").append(partA.getId()).toString());
						
						persistencia.deletePersistente( partComs );
						persistencia.deletePersistente( partA );							
					}
				}
				
			} else{
				// Non-campus case: only the courses directly under this aula are cleared, and the
				// organization participation is left in place.
				Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", 
						new StringBuffer("aulaCompuesta.id==").append(aula.getId()).toString());
				for ( int j=0; j<aulas.size(); j++ ){
					Aula aulaRep = (Aula)aulas.elementAt(j);
					Vector participAulaCreado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", 
							new StringBuffer("aula.id==").append(aulaRep.getId()).append(" && persona.id==").append(persona.getId()).
							append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString());
					
					for ( int k=0; k<participAulaCreado.size(); k++ ){
						Participante partA = (Participante)participAulaCreado.elementAt(k);							
						Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", 
								new StringBuffer("participante.id == ").append(partA.getId()).toString());
						
						persistencia.deletePersistente( partComs );
						persistencia.deletePersistente( partA );							
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
				"desasociarUsuarioTodasAulas");			
		}
	}
}
