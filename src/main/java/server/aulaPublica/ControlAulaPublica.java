package server.aulaPublica;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_ACCESO_AULA;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Favorito;
import persistencia.dominio.Persona;

import server.Control;

import utils.Utils;

/**
 * Aulas publicas (cursos con tipo de acceso publico) de una organizacion y aulas favoritas de
 * una persona.
 */
public class ControlAulaPublica extends Control {

	public ControlAulaPublica(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}

	/**
	 * Cursos vigentes de la organizacion cuyo tipo de acceso es publico, ordenados por nombre.
	 */
	public Vector getAulasPublicasDeLaOrganizacion(Long idOrganizacion) throws Exception {
		try {
			// Only courses in preparation, pre-enrolment, selection or active state are listed;
			// finished and deleted courses drop out because their states are not named here.
			String filtro = new StringBuffer("aulaCompuesta.id == ").append(idOrganizacion)
					.append(" && tipoAcceso == \"").append(TIPO_ACCESO_AULA.PUBLICO).append("\"")
					.append(" && ( estadoAula.descripcion == \"").append(ESTADO_AULAS.EN_PREPARACION).append("\" ")
					.append("    || estadoAula.descripcion == \"").append(ESTADO_AULAS.PRE_INSCRIPCION).append("\" ")
					.append("    || estadoAula.descripcion == \"").append(ESTADO_AULAS.SELECCION).append("\" ")
					.append("    || estadoAula.descripcion == \"").append(ESTADO_AULAS.ACTIVO).append("\" )").toString();
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre", filtro);
		} catch (Exception ex) {
			// If Utils.generarExcepcion returns instead of throwing, the caller receives null.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getAulasPublicasDeLaOrganizacion");
		}
		return null;
	}

	/**
	 * Agrega o quita el aula de las favoritas de la persona segun la accion
	 * (ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS / QUITAR_DE_FAVORITAS). Si la persona propia no
	 * viene se usa la persona de la pagina. Agregar una favorita que ya esta no la repite.
	 */
	public void agregarQuitarFavorita(Long idAula, Long idPersona, String accion, Long idPersonaPagina) throws Exception {
		try {
			Long idPersonaFavorita = (idPersona != null) ? idPersona : idPersonaPagina;
			Vector favoritas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Favorito",
					"persona.id == " + idPersonaFavorita + " && aula.id == " + idAula);
			// An accion matching neither constant changes nothing; a null accion throws inside the
			// try and goes to generarExcepcion.
			if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS) == 0) {
				// The existence check keeps at most one Favorito per person and aula when adding.
				if (favoritas.isEmpty()) {
					Favorito favorito = new Favorito();
					persistencia.hacerPersistente(favorito);
					favorito.setPersona((Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaFavorita));
					favorito.setAula((Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
				}
			} else if (accion.compareTo(ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS) == 0) {
				// Every matching row is deleted, so removal also clears any duplicates.
				persistencia.deletePersistente(favoritas);
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "agregarQuitarFavorita");
		}
	}
}
