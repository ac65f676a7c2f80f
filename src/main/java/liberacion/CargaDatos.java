package liberacion;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import persistencia.Persistencia;
import persistencia.dominio.AccesoSiat;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.DatosGenerales;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.EstadoIntegracion;
import persistencia.dominio.EstadoNota;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.RecursoCategoriaUsuario;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.TipoExclusion;
import persistencia.dominio.TipoGrupo;
import persistencia.dominio.TipoLicenciaMaterial;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import persistencia.dominio.ValorCalificacion;

import server.Singleton;

import utils.Utils;

public class CargaDatos {

    static Persistencia persistencia = null;

    static Connection conexionSQL = null;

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
                return false;
            } catch (SQLException ex1) {
                ex1.printStackTrace();
                return false;
            }
        }
    }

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

    static void datosAccesoSiat() {
        AccesoSiat accesoSIAT = new AccesoSiat();
        accesoSIAT.setAyer(new Integer(0));
        accesoSIAT.setFecha(Utils.hoySqlDate());
        accesoSIAT.setHoy(new Integer(0));
        accesoSIAT.setTotalesHastaLaFecha(new Integer(0));
        persistencia.hacerPersistente(accesoSIAT);
    }

    static void datosDatosGenerales() {
        DatosGenerales datos = new DatosGenerales();
        datos.setHabilitarMensajeriaInterna(false);
        datos.setNotificarPorMail(false);
        datos.setNotificarPorMensajeInterno(false);
        datos.setPrimerAnioHistorial(Utils.anioHoy());
        persistencia.hacerPersistente(datos);
    }

    static Recurso datosRecurso(TipoRecurso tRec,String descripcion,Long orden,boolean habCampus,boolean habCarrera,boolean habAula,boolean habComision,boolean habGrupo){
        Recurso rec = new Recurso();
        rec.setDescripcion(descripcion);
        rec.setEditable(true);
        rec.setHabilitadoAula(habAula);
        rec.setHabilitadoCampus(habCampus);
        rec.setHabilitadoCarrera(habCarrera);
        rec.setHabilitadoComision(habComision);
        rec.setHabilitadoGrupo(habGrupo);
        rec.setNombre(descripcion);
        rec.setNombreMostrar(descripcion);
        rec.setOrden(orden);
        persistencia.hacerPersistente(rec);
        rec.setTipoRecurso(tRec);
        return rec;
    }

    static CategoriaUsuario datosCategoriaTUsuario(String nombre,int orden){
        CategoriaUsuario usr = new CategoriaUsuario();
        usr.setTitulo(nombre);
        usr.setOrden(orden);
        persistencia.hacerPersistente(usr);
        return usr;
    }

    static TipoUsuario datosTipoUsuario(CategoriaUsuario categoria,String nombre,String nombrePlural,boolean habCampus,boolean habCarrera,boolean habAula,boolean habComision,boolean habGrupo){
        TipoUsuario usr = new TipoUsuario();
        usr.setCategoria(categoria);
        usr.setNombre(nombre);
        usr.setNombreSingular(nombre);
        usr.setNombrePlural(nombrePlural);
        usr.setHabilitadoAula(habAula);
        usr.setHabilitadoCampus(habCampus);
        usr.setHabilitadoCarrera(habCarrera);
        usr.setHabilitadoComision(habComision);
        usr.setHabilitadoGrupo(habGrupo);
        persistencia.hacerPersistente(usr);
        return usr;
    }
    
    static TipoRecurso datosTipoRecurso(String nombre,String descripcion,int orden,boolean solicANuevaClonada,boolean solicAEst,String solicAPub,boolean recAula,boolean recOrg,boolean recCampus,boolean permAula,boolean permOrg,boolean permCampus,boolean recGrupo,boolean permGrupo,boolean soloComision){
        TipoRecurso tRec = new TipoRecurso();
        tRec.setNombre(nombre);
        tRec.setDescripcion(descripcion);
        tRec.setOrden(orden);
        tRec.setSolicitudAulaNuevaClonada(solicANuevaClonada);
        tRec.setSolicitudAulaEstandar(solicAEst);
        tRec.setSolicitudAulaPublica(solicAPub);
        tRec.setRecursosAula(recAula);
        tRec.setRecursosOrganizacion(recOrg);
        tRec.setRecursosCampus(recCampus);
        tRec.setPermisosAula(permAula);
        tRec.setPermisosOrganizacion(permOrg);
        tRec.setPermisosCampus(permCampus);
        tRec.setRecursosGrupo(recGrupo);
        tRec.setPermisosGrupo(permGrupo);
        tRec.setSoloComision(soloComision);
        persistencia.hacerPersistente(tRec);
        return tRec;
    }

    static void datosRecursoCategoriaUsr(Recurso recurso,CategoriaUsuario categoria,boolean habilitado){
        RecursoCategoriaUsuario tRecCUsr = new RecursoCategoriaUsuario();
        tRecCUsr.setRecurso(recurso);
        tRecCUsr.setCategoriaUsuario(categoria);
        tRecCUsr.setHabilitado(habilitado);
        persistencia.hacerPersistente(tRecCUsr);
    }

    static  void datosTipoEscalaCalifYValores(String nombreEscala,String[] valores,String  tipo){
        TipoCalificacion tipoCalificacion = new TipoCalificacion();
        tipoCalificacion.setNombre(nombreEscala);
        tipoCalificacion.setTipo(tipo);
        persistencia.hacerPersistente(tipoCalificacion);
        
        for (int i=0;i<valores.length;i++){
            String nombre = valores[i];
            ValorCalificacion valorEscCalif = new ValorCalificacion();
            valorEscCalif.setNombre(nombre);
            valorEscCalif.setOrden(i+1);
            persistencia.hacerPersistente(valorEscCalif);
            valorEscCalif.setTipoCalificacion(tipoCalificacion);
        }
    }

     static  void datosTipoActividad(String nombre){
         TipoActividad tipoActividad = new TipoActividad();
         tipoActividad.setNombre(nombre);
         persistencia.hacerPersistente(tipoActividad);
    }

     static void datosEstadoSolicitudAula(String nombre){
         EstadoSolicitudAula estSolic = new EstadoSolicitudAula();
         estSolic.setDescripcion(nombre);
         persistencia.hacerPersistente(estSolic);
     }

     static void datosEstadoCalificacion(String nombre,Integer orden){
          EstadoCalificacion estCalif = new EstadoCalificacion();
         estCalif.setNombre(nombre);
         estCalif.setOrden(orden);
         persistencia.hacerPersistente(estCalif);
     }

     static void datosEstadoNota(String nombre){
         EstadoNota estadoNota = new EstadoNota();
         estadoNota.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoNota);
    }

     static TipoOrganizacion datosTipoOrganizacion(String nombre,int orden,String descripcion){
         TipoOrganizacion tipoOrg = new TipoOrganizacion();
         tipoOrg.setNombre(nombre);
         tipoOrg.setOrden(orden);
         tipoOrg.setDescripcion(descripcion);
         persistencia.hacerPersistente(tipoOrg);
         return tipoOrg;
    }

    static TipoAula datosTipoAula(String nombre){
         TipoAula tipoAula = new TipoAula();
         tipoAula.setNombre(nombre);
         persistencia.hacerPersistente(tipoAula);
         return tipoAula;
     }

      static TipoPermiso datosTipoPermiso(String nombre){
         TipoPermiso tipoPermiso = new TipoPermiso();
         tipoPermiso.setDescripcion(nombre);
         persistencia.hacerPersistente(tipoPermiso);
         return tipoPermiso;
     }

     static EstadoAula datosEstadoAula(String nombre){
         EstadoAula estadoAula = new EstadoAula();
         estadoAula.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoAula);
         return estadoAula;
    }

     static PlantillaPermiso datosPlantillaPermiso(String nombre,String tipoPlantilla,Persona persona,Aula aula){
         PlantillaPermiso plant = new PlantillaPermiso();
         plant.setNombre(nombre);
         plant.setFecha(Utils.hoySqlDate());
         plant.setTipoPlantilla(tipoPlantilla);
         plant.setAutor(persona);
         plant.setAulaCreacion(aula);
         plant.setModificadoPor(persona);
         persistencia.hacerPersistente(plant);
         return plant;
     }

     static void crearValorPlantPermiso(PlantillaPermiso plant,String tipo,TipoUsuario usr,Recurso rec,TipoPermiso perm){
         ItemPlantillaPermiso vpp = new ItemPlantillaPermiso();
         vpp.setTipoUsuario(usr);
         vpp.setRecurso(rec);
         vpp.setNivel(tipo);
         vpp.setTipoPermiso(perm);
         persistencia.hacerPersistente(vpp);
         vpp.setPlantillaPermiso(plant);
    }

     static void datosAulaHerramienta(Aula aula,TipoRecurso tRec){
         AulaHerramienta aulaHerr = new AulaHerramienta();
         aulaHerr.setAula(aula);
         aulaHerr.setTipoRecurso(tRec);
         persistencia.hacerPersistente(aulaHerr);
    }

      static Participante datosParticipante(Aula aula,Persona persona,TipoUsuario tipoUsuario,String observaciones,boolean replicar){
         Participante participante = new Participante();
         participante.setAula(aula);
         participante.setPersona(persona);
         participante.setTipoUsuario(tipoUsuario);
         participante.setObservaciones(observaciones);
         participante.setReplicar(replicar);
         participante.setFechaAlta(Utils.hoySqlDate());
         persistencia.hacerPersistente(participante);
         return participante;
     }

     static ParticipanteComision datosParticipanteComision(Participante partAula,Comision comision,TipoUsuario tipoUsuario){
         ParticipanteComision participante = new ParticipanteComision();
         participante.setParticipante(partAula);
         participante.setTipoUsuario(tipoUsuario);
         participante.setComision(comision);
         participante.setFechaAlta(Utils.hoySqlDate());
         persistencia.hacerPersistente(participante);
         return participante;
     }

      static void datosLicenciasMaterial(String nombre,String descripcion,String pathLogoChico,String pathLogoGrande,String referencia){
         TipoLicenciaMaterial tipoLicenciaMaterial = new TipoLicenciaMaterial();
         tipoLicenciaMaterial.setNombre(nombre);
         tipoLicenciaMaterial.setDescripcion(descripcion);
         tipoLicenciaMaterial.setPathLogoChico(pathLogoChico);
         tipoLicenciaMaterial.setPathLogoGrande(pathLogoGrande);
         tipoLicenciaMaterial.setReferencia(referencia);
         persistencia.hacerPersistente(tipoLicenciaMaterial);
    }

      static void datosTipoGrupo(String nombre){
         TipoGrupo tipoGrupo = new TipoGrupo();
         tipoGrupo.setDescripcion(nombre);
         persistencia.hacerPersistente(tipoGrupo);
     }

      static void datosTipoExclusion(String nombre,String nombrePlural){
          TipoExclusion tipoExclusion = new TipoExclusion();
          tipoExclusion.setNombre(nombre);
          tipoExclusion.setNombrePlural(nombrePlural);
          persistencia.hacerPersistente(tipoExclusion);
      }

     static void datosEstadoIntegracion(String nombre){
         EstadoIntegracion estadoInt = new EstadoIntegracion();
         estadoInt.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoInt);
     }
}
