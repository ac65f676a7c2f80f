package persistencia.dominio;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.Persistencia;
import server.Singleton;
import server.aula.ControlAula;

public class Test {

    static TipoUsuario tipoUsuarioDocente = null;
    static TipoUsuario tipoUsuarioColaborador = null;
    static TipoUsuario tipoUsuarioCoordinador = null;
    static TipoAula tipoAulaCurso = null;
    static TipoPermiso tipoPermisoLectura = null;
    static TipoPermiso tipoPermisoEscritura = null;
    static Recurso recursoActividades = null;
    static Recurso recursoCalificacionesVistaTutor = null;
    static Recurso recursoEnviarActividadesYVerCalificaciones = null;
    static Recurso recursoRecibirYEvaluarActividades = null;
    static Recurso recursoEvaluarActividades = null;
    static Recurso recursoCrearActividades = null;

    public static void asignarComisionAlumnos(Long idAula, Long idComision) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision);
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision, persona.getId()) == null) {
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    // Quita de la comision 1 a los alumnos que tambien estan en la comision 2 o en la 3
    public static String eliminarComisionAlumnosQueEstanEn2Comisiones(Long idAula, Long idComision1, Long idComision2, Long idComision3) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                ParticipanteComision participanteComision1 = controlAula.getParticipanteComision(idComision1, persona.getId());
                if (participanteComision1 != null) {
                    ParticipanteComision participanteComision2 = controlAula.getParticipanteComision(idComision2, persona.getId());
                    if (participanteComision2 != null) {
                        persis.deletePersistente(participanteComision1);
                    } else {
                        ParticipanteComision participanteComision3 = controlAula.getParticipanteComision(idComision3, persona.getId());
                        if (participanteComision3 != null) {
                            persis.deletePersistente(participanteComision1);
                        }
                    }
                }
            }
            persis.commit();
            return "OK " + new java.util.Date().toString();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
            return "ERROR " + ex.getStackTrace().toString() + "  " + new java.util.Date().toString();
        }
    }

    public static void asignarComisionAlumnos(Long idAula, Long idComision1, Long idComision2, int cantidadComision1) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision1 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision1);
            Comision comision2 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision2);
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            int cont = 0;
            while (enumeration.hasMoreElements() && cont < cantidadComision1) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision1);
                }
            }
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision2);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    public static void asignarComisionAlumnos(Long idAula, Long idComision1, Long idComision2, Long idComision3, int cantidadComision1, int cantidadComision2) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision1 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision1);
            Comision comision2 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision2);
            Comision comision3 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision3);
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            int cont = 0;
            while (enumeration.hasMoreElements() && cont < cantidadComision1) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision1);
                }
            }
            while (enumeration.hasMoreElements() && cont < (cantidadComision1 + cantidadComision2)) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision2);
                }
            }
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision3);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    public static void crearComisionAula(Long idAula) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Curso aula = (Curso)persis.getObjectoPorId("persistencia.dominio.Curso", idAula);
            Comision comision = new Comision();
            comision.setNombre("Comisi\u00f3n " + (aula.getAulas().size() + 1) + " " + aula.getNombre());
            persis.hacerPersistente(comision);

            comision.setTipoAula(tipoAulaCurso);
            comision.setAulaCompuesta(aula);

            // Los directorios solo se referencian, no se crean en disco
            File dirActividades = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/actividades/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            MaterialAdicional materialAdicionalComision = new MaterialAdicional();
            File dir = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/materialesAdicionales/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            materialAdicionalComision.setNombre(comision.getId().toString());
            persis.hacerPersistente(materialAdicionalComision);
            comision.setMaterialAdicional(materialAdicionalComision);

            dir = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/pizarron/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            Pizarron pizarronComision = new Pizarron();
            persis.hacerPersistente(pizarronComision);
            comision.setPizarron(pizarronComision);

            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    static void crearPermisoTest(Comision aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario, Persistencia persis) {
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        permisoAcceso.setRecurso(recurso);
        permisoAcceso.setTipoPermiso(tipoPermiso);
        permisoAcceso.setAula(aula);
        permisoAcceso.setTipoUsuario(tipoUsuario);
        persis.hacerPersistente(permisoAcceso);
    }

    public static String crearPermisosActividadesDocenteComision(Long idComision) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            recursoActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.ACTIVIDADES + "\" ").elementAt(0);
            recursoEnviarActividadesYVerCalificaciones = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES + "\" ").elementAt(0);
            recursoRecibirYEvaluarActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES + "\" ").elementAt(0);
            recursoEvaluarActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.EVALUAR_ACTIVIDADES + "\" ").elementAt(0);
            recursoCrearActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.CREAR_ACTIVIDADES + "\" ").elementAt(0);
            tipoUsuarioDocente = (TipoUsuario) persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre==\"" + TIPO_USUARIOS.DOCENTE + "\" ").elementAt(0);
            Comision comision = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision);
            tipoPermisoEscritura = (TipoPermiso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\"" + TIPO_PERMISOS.ESCRITURA + "\" ").elementAt(0);
            crearPermisoTest(comision, recursoActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoCalificacionesVistaTutor, tipoPermisoLectura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoRecibirYEvaluarActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoEvaluarActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoCrearActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            persis.commit();
            return "ando";
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
            return "FONALLLLLLLL";
        }
    }

    public static void crearTipoUsuarioColaborador() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoUsuario tipoUsuarioColaborador = new TipoUsuario();
            tipoUsuarioColaborador.setNombre(TIPO_USUARIOS.COLABORADOR);
            tipoUsuarioColaborador.setNombrePlural(TEXTOS.COLABORADORES);
            persis.hacerPersistente(tipoUsuarioColaborador);
            persis.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

    public static void crearTipoUsuarioCoordinador() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoUsuario tipoUsuarioCoordinador = new TipoUsuario();
            tipoUsuarioCoordinador.setNombre(TIPO_USUARIOS.COORDINADOR);
            tipoUsuarioCoordinador.setNombrePlural(TEXTOS.COORDINADORES);
            persis.hacerPersistente(tipoUsuarioCoordinador);
            persis.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

    public static String crearTipoActividades() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoActividad tipoActividadSoloNota = new TipoActividad();
            tipoActividadSoloNota.setNombre(TIPO_ACTIVIDAD.SOLO_NOTA);
            persis.hacerPersistente(tipoActividadSoloNota);

            TipoActividad tipoActividadEnvioTrabajo = new TipoActividad();
            tipoActividadEnvioTrabajo.setNombre(TIPO_ACTIVIDAD.ENVIO_TRABAJO);
            persis.hacerPersistente(tipoActividadEnvioTrabajo);
            persis.commit();
            return "ando" + new java.util.Date().toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
            return "NO ando" + new java.util.Date().toString();
        }
    }

    public static void agregarRecursoCalificaciones() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Recurso recursoCalificacionesAlumno = new Recurso();
            recursoCalificacionesAlumno.setNombre(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
            recursoCalificacionesAlumno.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
            persis.hacerPersistente(recursoCalificacionesAlumno);

            Recurso recursoCalificacionesTutor = new Recurso();
            recursoCalificacionesTutor.setNombre(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
            recursoCalificacionesTutor.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
            persis.hacerPersistente(recursoCalificacionesTutor);
            persis.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

 
}
