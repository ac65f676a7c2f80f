package helpers.secretaria.aula;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;
import server.secretaria.aula.ControlPlantillaPermiso;
import utils.Utils;

public class HelperPlantillaPermiso extends Helper {
	ControlPlantillaPermiso ctrlPlantillaPermiso = null;

	public String agregarModificarPermisosPlantillaOrganizacion()
			throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			String nombre = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO);
			String nombreDuplicado = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO
							+ "_dupl");
			String todasAulas = pagina
					.getParameter(PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS);
			String idsOrgsAfecta[] = pagina
					.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE);
			String tipoPlantilla = pagina
					.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;

			// A missing id means a new template is created under the given name.
			if (idPlant == null) {
				plantilla = ctrlPlantillaPermiso.crearPlantilla(idPlant,
						nombre, tipoPlantilla, pagina.getIdPersona(), pagina
								.getIdAula());
			} else {
				// With no scope selected, the template is edited in place only if no other
				// organization shares it; otherwise a new template is created under the "_dupl"
				// name.
				if (idsOrgsAfecta.length == 0) {
					if (pagina instanceof PaginaCampus) {
						Vector orgsUsan = persistencia
								.getObjectosPorClaseYFiltro(
										"persistencia.dominio.Organizacion",
										"plantillaPermiso.id=="
												+ Long.valueOf(idPlant));

						// From the campus page any organization using the template counts as
						// sharing it.
						if (orgsUsan.size() == 0) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, tipoPlantilla, pagina
											.getIdPersona(), pagina.getIdAula());
						} else {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									null, nombreDuplicado, tipoPlantilla,
									pagina.getIdPersona(), pagina.getIdAula());
						}
					} else {
						Vector orgsUsan = persistencia
								.getObjectosPorClaseYFiltro(
										"persistencia.dominio.Organizacion",
										"plantillaPermiso.id=="
												+ Long.valueOf(idPlant));

						// From a career page exactly one user, presumably the current
						// organization, still allows editing in place.
						if (orgsUsan.size() == 1) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, tipoPlantilla, pagina
											.getIdPersona(), pagina.getIdAula());
						} else {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									null, nombreDuplicado, tipoPlantilla,
									pagina.getIdPersona(), pagina.getIdAula());
						}
					}
				} else {
					// Choosing "todas" applies the change to every user, so the existing template
					// is updated instead of duplicated.
					if (todasAulas != null
							&& todasAulas.compareTo("todas") == 0) {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(
								idPlant, nombre, tipoPlantilla, pagina
										.getIdPersona(), pagina.getIdAula());
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, tipoPlantilla, pagina
										.getIdPersona(), pagina.getIdAula());
					}
				}
			}

			agregarModificarItemsPlantilla(plantilla, tipoPlantilla);
			
			// A career page always acts only on its own aula, whatever scope values were posted,
			// and this replacement happens after the items are saved.
			if (pagina instanceof PaginaCarrera) {
				idsOrgsAfecta = new String[1];
				idsOrgsAfecta[0] = pagina.getIdAula().toString();
			}
			
			ctrlPlantillaPermiso.organizarPermisosOrganizaciones(plantilla,
					idsOrgsAfecta, tipoPlantilla);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarPermisosPlantillaOrganizacion");
			return "";
		}
	}

	public Long agregarModificarPlantillaAulaConfInicial() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			String nombre = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO);
			String nombreDuplicado = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO
							+ "_dupl");
			String todasAulas = pagina
					.getParameter(PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS);
			String idsAulaAfecta[] = pagina
					.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE
							+ "Aulas");
			PlantillaPermiso plantilla = null;

			if (idPlant == null) {
				plantilla = ctrlPlantillaPermiso.crearPlantilla(idPlant,
						nombre, "aula", pagina
								.getIdPersona(), pagina.getIdAula());
			} else {
				if (idsAulaAfecta.length == 0) {
					Vector aulasUsan = persistencia.getObjectosPorClaseYFiltro(
							"persistencia.dominio.Curso",
							"plantillaPermiso.id==" + Long.valueOf(idPlant));
					if (aulasUsan.size() == 0) {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(
								idPlant, nombre, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
						// The new template starts as a copy of the original's permissions, so the
						// other courses keep their settings.
						ctrlPlantillaPermiso.copiarPermisos(idPlant, plantilla);
					}
				} else {
					if (todasAulas != null
							&& todasAulas.compareTo("todas") == 0) {
						// If the page is neither a campus nor a career page, plantilla stays null
						// and getId fails; the catch then returns null.
						if (pagina instanceof PaginaCampus) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, "aula", pagina
											.getIdPersona(), pagina.getIdAula());
						} else if (pagina instanceof PaginaCarrera) {
							// Courses belonging to this career's own aula are excluded, so only
							// outside users force a duplicate.
							Vector aulasUsan = persistencia
									.getObjectosPorClaseYFiltro(
											"persistencia.dominio.Curso",
											"plantillaPermiso.id=="
													+ Long.valueOf(idPlant)
													+ " && aulaCompuesta.id!="
													+ pagina.getIdAula());

							if (aulasUsan.size() == 0) {
								plantilla = ctrlPlantillaPermiso
										.crearPlantilla(idPlant, nombre,
												"aula", pagina.getIdPersona(),
												pagina.getIdAula());
							} else {
								plantilla = ctrlPlantillaPermiso
										.crearPlantilla(null, nombreDuplicado,
												"aula", pagina.getIdPersona(),
												pagina.getIdAula());
								ctrlPlantillaPermiso.copiarPermisos(idPlant,
										plantilla);
							}
						}
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
						ctrlPlantillaPermiso.copiarPermisos(idPlant, plantilla);
					}
				}
			}

			// Callers receive the id of whichever template was edited or created, which may differ
			// from the posted id.
			return plantilla.getId();

		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarPlantillaAulaConfInicial");
			return null;
		}

	}

	/**
	 * The aula, comision and grupo variants differ only in the tipo string passed when saving the
	 * items of an existing template.
	 */
	public Long agregarPlantillaAula() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "aula");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaAula");
			return null;
		}
	}

	public Long agregarPlantillaComision() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "comision");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaComision");
			return null;
		}
	}

	public Long agregarPlantillaGrupo() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "grupo");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaGrupo");
			return null;
		}
	}

	/**
	 * Writes each posted grid cell as a permission item of the given type on the template.
	 */
	private void agregarModificarItemsPlantilla(PlantillaPermiso plantilla,
			String tipo) throws Exception {
		try {
			String recursos = pagina.getParameter("recursos");
			String usuarios = pagina.getParameter("usuarios");
			// These ids are declared outside the loops, so a missing or empty cell parameter keeps
			// the id decoded for the previous cell rather than resetting to null.
			Long tipoUsuarioActualLong = null, permisoAulaActualLong = null, recursoActualLong = null;
			TipoUsuario tipoUsuario = null;
			Recurso recurso = null;
			TipoPermiso tipoPermiso = null;
			int cantidadRecursos = 0, cantidadUsuarios = 0;

			if (recursos != null) {
				cantidadRecursos = Integer.parseInt(recursos);
			}

			if (usuarios != null) {
				cantidadUsuarios = Integer.parseInt(usuarios);
			}

			for (int indRec = 0; indRec < cantidadRecursos; indRec++) {
				for (int indUsr = 0; indUsr < cantidadUsuarios; indUsr++) {
					// Cells are read as a grid: with recursos=2 and usuarios=3 the loops read
					// ValorPermiso_0-0 through ValorPermiso_1-2, six cells, each paired with
					// tipoUsuario_<col> and recurso_<row>.
					String permisoAulaActual = pagina.getParameter("ValorPermiso_" + indRec + "-" + indUsr);
					String tipoUsuarioActual = pagina.getParameter("tipoUsuario_" + indUsr);
					String recursoActual = pagina.getParameter("recurso_" + indRec);

					// Each cell has its own try, so a bad number or a failed lookup only prints a
					// stack trace and the remaining cells are still processed.
					try {
						if (recursoActual != null && recursoActual.compareTo("") != 0) {
							recursoActualLong = Long.decode(recursoActual);
						}

						if (permisoAulaActual != null && permisoAulaActual.compareTo("") != 0) {
							permisoAulaActualLong = Long.decode(permisoAulaActual);

							// A value of "0" stands for the "none" permission type
							if (permisoAulaActual.compareTo("0") == 0) {
								TipoPermiso tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\"" + TIPO_PERMISOS.NINGUNO + "\" ").elementAt(0);
								permisoAulaActualLong = tipoPermisoNinguno.getId();
							}
						}

						if (tipoUsuarioActual != null && tipoUsuarioActual.compareTo("") != 0) {
							tipoUsuarioActualLong = Long.decode(tipoUsuarioActual);
						}

						recurso = (Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso", recursoActualLong);

						tipoPermiso = (TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", permisoAulaActualLong);
						tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", tipoUsuarioActualLong);

						// Only resource and user-type pairs that the controller reports as enabled
						// are written; other cells in the grid are ignored.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso, tipoUsuario)) {
							ctrlPlantillaPermiso.agregarModificarItemPermiso(
									plantilla, recurso, tipoUsuario, tipo,
									tipoPermiso);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarItemsPlantilla");
		}
	}

}
