/*
 * Maintains Actualizacion records, their Modulo children and each module's Log entries, and tells
 * whether a person has visible updates newer than their previous page access. Access lookups read
 * the person's AccesoPagina rows newest first. The crearModificar methods create and persist a new
 * object when the id is null, or otherwise load an existing one by id and overwrite its fields.
 * eliminar removes a tree from the bottom up: logs, then modules, then the update.
 */
package server.secretaria;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Actualizacion;
import persistencia.dominio.Log;
import persistencia.dominio.Modulo;
import persistencia.dominio.Persona;

import server.Control;

import utils.Utils;

public class ControlActualizaciones extends Control {
	public ControlActualizaciones (Persistencia persistencia){
		this.persistencia = persistencia;
	}
	public ControlActualizaciones (Connection conexion){
		this.conexionSQL = conexion;
	}
	/**
	 * Returns every update, newest first, whatever its estado.
	 */
	public Vector getTodasLasActualizaciones() throws Exception {
		Vector actualizaciones;
		actualizaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actualizacion", "fecha descending", "", null);
		return actualizaciones;
	}
	/**
	 * Returns the second-newest access, or null when the person has zero or one access. For
	 * example, with entries at 10:00 and 09:00 it returns the 09:00 entry.
	 */
	public AccesoPagina getUltimoAcceso(Long idPersona) throws Exception {
		Vector accesos = new Vector();
		String filtro = new StringBuffer().append("persona.id == ").append(idPersona).toString();
		accesos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AccesoPagina", "fechaHoraEntrada descending", filtro);
		// el primero es el acceso actual; se devuelve el anterior
		if (accesos.size() <= 1){
			return null;
		}
		return (AccesoPagina) accesos.elementAt(1);
	}
	/**
	 * The comparison uses fecha >= the previous entry time, so an update dated exactly at that
	 * moment still counts as pending.
	 */
	public boolean existenActualizacionesPendientesParaVer(Long idPersona) throws Exception {
		AccesoPagina ultAccesoPagina = getUltimoAcceso(idPersona);
		if (ultAccesoPagina == null){ // es la primera vez que entra
		return true;
		}
		Timestamp fechaUltAcc = ultAccesoPagina.getFechaHoraEntrada();
		String parametros = "java.sql.Timestamp fechaUltAcc";
		String filtro;
		filtro = "fecha >= fechaUltAcc";
		// Only updates whose estado is VISIBLE count; hidden ones never make this return true.
		filtro += new StringBuffer(" & estado == \"").append(ESTADO_GRUPOS.VISIBLE).append("\"").toString();
		Vector actualizaciones = this.persistencia.getObjectosPorClase("persistencia.dominio.Actualizacion", "fecha descending", filtro, "", parametros, fechaUltAcc, null, null);
		return !(actualizaciones.isEmpty());
	}
  /**
   * Both branches reset fecha to today. Editing an update therefore also makes it newer than
   * everyone's previous access, so existenActualizacionesPendientesParaVer reports it again.
   */
  public String crearModificarActualizacion(Long idAct, String nombre, String estado, String detalle, String dia, String mes,
                                                String anio, String ubicacionFisica) throws Exception {
          Actualizacion actualizacion;
          if(idAct==null){
              actualizacion = new Actualizacion();
              actualizacion.setNombre(nombre);
              actualizacion.setEstado(estado);
              actualizacion.setDetalle(detalle);
              actualizacion.setFecha(Utils.hoySqlDate());
              actualizacion.setubicFisicaArchActualizbicFisicaArchActualiz(ubicacionFisica);
              persistencia.hacerPersistente(actualizacion);
          }else{
              actualizacion = (Actualizacion) this.persistencia.getObjectoPorId("persistencia.dominio.Actualizacion", idAct);  
              actualizacion.setNombre(nombre);
              actualizacion.setEstado(estado);
              actualizacion.setDetalle(detalle);
              actualizacion.setFecha(Utils.hoySqlDate());
              actualizacion.setubicFisicaArchActualizbicFisicaArchActualiz(ubicacionFisica);
          };
          return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
  }
  /**
   * idResponsable and idModulo are decimal strings parsed with new Long. When creating, the person
   * and module are set after the log is made persistent. When editing, only the person is replaced
   * and the log keeps its module.
   */
  public String crearModificarLogs(Long idLog, String titulo, String detalle, String estado, String observaciones,String idResponsable,String idModulo) throws Exception {
          Log log;
          if(idLog==null){
              log=new Log();
              log.setTitulo(titulo);
              log.setDetalle(detalle);
              log.setEstado(estado);
              log.setObservaciones(observaciones);
              this.persistencia.hacerPersistente(log);
              Persona persona=(Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona",  new Long(idResponsable));
              log.setPersona(persona);
              Modulo modulo=(Modulo) this.persistencia.getObjectoPorId("persistencia.dominio.Modulo",  new Long(idModulo));
              log.setModulo(modulo);
          }else{
              log = (Log) this.persistencia.getObjectoPorId("persistencia.dominio.Log", idLog); 
              log.setTitulo(titulo);
              log.setDetalle(detalle);
              log.setEstado(estado);
              log.setObservaciones(observaciones);
              Persona persona=(Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona",  new Long(idResponsable));
              log.setPersona(persona);
          };
          return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
  }
  /**
   * idLog is the id of the Modulo to edit. When editing, only the name changes; the owning
   * Actualizacion is set only at creation.
   */
  public String crearModificarModulo(Long idLog, String titulo,String idActualizacion) throws Exception {
          Modulo modulo;
          if(idLog==null){
              modulo=new Modulo();
              modulo.setNombre(titulo);
              this.persistencia.hacerPersistente(modulo);
              Actualizacion actualizacion= (Actualizacion) this.persistencia.getObjectoPorId("persistencia.dominio.Actualizacion",  new Long(idActualizacion));
              modulo.setActualizacion(actualizacion);
          }else{
              modulo = (Modulo) this.persistencia.getObjectoPorId("persistencia.dominio.Modulo", idLog); 
              modulo.setNombre(titulo);
          };
          return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
  }
  /**
   * accion selects what id refers to: an update, a module, or, for any other value, a single log.
   * Children are deleted before their parent, so no log or module is left pointing at a deleted
   * owner.
   */
  public String eliminar(Long id, String accion) throws Exception {
          if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_ACTUALIZACION)== 0){
              Actualizacion actualizacion= (Actualizacion) this.persistencia.getObjectoPorId("persistencia.dominio.Actualizacion",id);
              Iterator i= actualizacion.getModulos().iterator();
              Iterator j;
              while(i.hasNext()){
                  Modulo modulo=(Modulo)i.next();
                  j=modulo.getLogs().iterator();
                  while(j.hasNext()){
                      Log log = (Log) j.next();
                      this.persistencia.deletePersistente(log);
                  }
                  this.persistencia.deletePersistente(modulo);
              }
              this.persistencia.deletePersistente(actualizacion);
          }else if(accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_MODULO)== 0){
              Modulo modulo = (Modulo) this.persistencia.getObjectoPorId("persistencia.dominio.Modulo", id);
              Iterator i= modulo.getLogs().iterator();
              while(i.hasNext()){
                  Log log= (Log) i.next();
                  this.persistencia.deletePersistente(log);
              }
              this.persistencia.deletePersistente(modulo);
          }else{
              Log log = (Log) this.persistencia.getObjectoPorId("persistencia.dominio.Log", id);
              this.persistencia.deletePersistente(log);
          }
          return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
     }
	/**
	 * Unlike getUltimoAcceso, this takes the newest access (index 0), which is the current one. It
	 * returns null when the person has no accesses.
	 */
	public Timestamp getFechaUltimoAccesoPersona(Long idPersona) throws Exception {
		Timestamp fecha = null;
		Vector accesos = new Vector();
		String filtro;
		filtro = new StringBuffer().append("persona.id == ").append(idPersona).toString(); 
		accesos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AccesoPagina", "fechaHoraEntrada descending", filtro);
		if (accesos.size() > 0){
			AccesoPagina acceso = (AccesoPagina) accesos.elementAt(0);
			fecha = acceso.getFechaHoraEntrada();
		}
		return fecha;
	}
}
