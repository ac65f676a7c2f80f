package helpers.materiales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesAdicionales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesSoftware;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;

import comun.MyException;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import helpers.Helper;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Persona;

import server.Singleton;
import server.general.ControlGeneral;
import server.login.ControlLogin;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.mail.EnviarMailGmail;

/**
 * Esta clase es la encargada de dibujar la parte de usuario en lo referente a materiales de curso
 */
public class HelperMateriales extends Helper {

	public String getMensajeEspacioFisicoDisponibleMisMateriales() {

		try {
			Persona persona = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", pagina.getIdPersona());
			ConfiguracionPersonal confPers = null;
			if (persona.getConfiguracionPersonal() == null) {
				confPers = new ConfiguracionPersonal();
				persistencia.hacerPersistente(confPers);
				persona.setConfiguracionPersonal(confPers);
			} else {
				confPers = persona.getConfiguracionPersonal();
			}
			if (confPers.getEspacioFisicoDisponible() == null) {
				confPers.setEspacioFisicoDisponible(new Float(10000.0F));
			}
			double deKBaMB = 1000.0;
			String html = "";
			MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
			if (carpetaPersonal == null) {
				String pathCarpeta = Singleton.HOME_DIR_CARPETA_PERSONAL;
				String nombreCarpetaPersonal = new StringBuffer("idPersona")
						.append(pagina.getIdPersona()).append("nroDoc")
						.append(persona.getNumeroDoc()).toString();
				ControlMaterial controlMaterial = new ControlMaterial(
						persistencia);
				controlMaterial.crearCarpetaPersonal(persona.getId(),
						pathCarpeta, nombreCarpetaPersonal);
				persona = (Persona) persistencia.getObjectoPorId(
						"persistencia.dominio.Persona", pagina.getIdPersona());
			}
			Float espacioUtilizado = getEspacioUtilizadoSegunCarpeta(persona
					.getCarpetaPersonal().getId());

			html = new StringBuffer(html).append("Est&aacute;s utilizando ")
					.append(
							Utils.valorUnidadAlmacenamiento(espacioUtilizado
									.doubleValue())).toString();
			Float porcentaje = new Float((espacioUtilizado.floatValue() * 100)
					/ confPers.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();

			html = new StringBuffer(html).append(" de tus ").append(
					Utils.valorUnidadAlmacenamiento(confPers
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = confPers.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioUtilizado.doubleValue();
			double porcientoDefasado = 0;
			String htmlAviso = "";
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}

			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	/**
	 * Esto es el mensaje que ve el coordinador de aula (profesor titular,
	 * profesor adjunto, etc) sobre Materiales
	 */
	public String getMensajeEspacioFisicoDisponiblesMaterialesAula() {

		try {
			Aula aula = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", pagina.getIdAula());

			double deKBaMB = 1000.0;
			String html = "";

			// material+software
			Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(aula
					.getMaterial().getId());
			Float espacioUtilizadoSoftware = new Float(0);
			if (aula.getSoftware() != null) {
				espacioUtilizadoSoftware = getEspacioUtilizadoSegunCarpeta(aula
						.getSoftware().getId());
			}
			double espacioTotalUtilizado = espacioUtilizadoMaterial
					.doubleValue()
					+ espacioUtilizadoSoftware.doubleValue();

			html = new StringBuffer(html)
					.append("El aula est&aacute; utilizando ")
					.append(
							Utils
									.valorUnidadAlmacenamiento(espacioTotalUtilizado))
					.toString();
			Float porcentaje = new Float((espacioTotalUtilizado * 100)
					/ aula.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString
							.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();
			html = new StringBuffer(html).append(" de sus ").append(
					Utils.valorUnidadAlmacenamiento(aula
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = aula.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioTotalUtilizado;
			double porcientoDefasado = 0;
			String htmlAviso = "";
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}
			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	/**
	 * Esto es el mensaje que ve el coordinador de aula (profesor titular,
	 * profesor adjunto, etc) sobre Materiales Adicionales de la comision
	 */
	public String getMensajeEspacioFisicoDisponiblesMaterialesAdicionalesAula() {

		try {
			Aula comision = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", pagina.getIdComision());
			double deKBaMB = 1000.0;
			String html = "";

			// materiales adicionales
			Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(comision
					.getMaterialAdicional().getId());
			html = new StringBuffer(html).append(
					"La comisi&oacute;n est&aacute; utilizando ").append(
					Utils.valorUnidadAlmacenamiento(espacioUtilizadoMaterial
							.doubleValue())).toString();
			Float porcentaje = new Float((espacioUtilizadoMaterial
					.doubleValue() * 100)
					/ comision.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString
							.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();
			html = new StringBuffer(html).append(" de sus ").append(
					Utils.valorUnidadAlmacenamiento(comision
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = comision.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioUtilizadoMaterial.doubleValue();
			double porcientoDefasado = 0;
			String htmlAviso = "";
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}
			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta)
			throws Exception {
		ControlMaterial controlMaterial = new ControlMaterial(persistencia,
				getConexionSQL());
		Float espacio = new Float(0.0);
		ResultSet resultado = null;
		resultado = controlMaterial.getEspacioUtilizado(idCarpeta);
		if (resultado != null) {
			while (resultado.next()) {
				espacio = new Float(resultado.getFloat(1));
			}
			return espacio;
		}
		return espacio;
	}

	/**
	 * metodo que genera el control del peso de las aulas y se envia por mail.
	 */
	public String controlPesoAulas() {
		String html = "";
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		try {
			ControlGeneral controlGeneral = null;
			ControlLogin controlLogin = null;
			controlGeneral = new ControlGeneral(persistencia);

			// obtengo el login
			controlLogin = new ControlLogin(persistencia);

			String soloPeso = "";
			String soloPesoAdicional = "";

			Vector facultades = controlGeneral.getOrganizaciones(controlLogin
					.obtenerIdCampus());

			html = new StringBuffer(html).append("Facultades:").toString();
			for (Iterator iterator = facultades.iterator(); iterator.hasNext();) {
				Aula object = (Aula) iterator.next();
				html = new StringBuffer(html).append(object.getNombre())
						.append("\n").toString();
			}
			html = new StringBuffer(html).append("-------------------------\n")
					.toString();

			for (Enumeration enumeration = facultades.elements(); enumeration
					.hasMoreElements();) {
				Aula aula = (Aula) enumeration.nextElement();
				Vector cursosDeLaFacultad = persistencia
						.getObjectosPorClaseYFiltro(
								"persistencia.dominio.Curso",
								new StringBuffer("aulaCompuesta.id==").append(
										aula.getId()).toString());
				Enumeration enum2 = cursosDeLaFacultad.elements();

				html = new StringBuffer(html)
						.append("Facultad: ")
						.append(aula.getNombre())
						.append(
								" -----------------------------------------------------")
						.toString();
				while (enum2.hasMoreElements()) {
					Curso curso = (Curso) enum2.nextElement();
					Float espacioUtilizado = getEspacioUtilizadoSegunCarpeta(curso
							.getMaterial().getId());

					String peso = ManejoString
							.cortarDoubleSinDecimal(new Double(espacioUtilizado.doubleValue()));
					soloPeso = new StringBuffer(soloPeso).append(peso).append(
							"\n").toString();
					html = new StringBuffer(html).append("\tAula: ").append(
							curso.getId()).append("  --  Peso: ").append(peso)
							.append("\n").toString();

					// ahora busco las comisiones del aula.
					Vector comisionesDeLaFacultad = persistencia
							.getObjectosPorClaseYFiltro(
									"persistencia.dominio.Comision",
									new StringBuffer("aulaCompuesta.id==")
											.append(curso.getId())
											.toString());
					Enumeration enum3 = comisionesDeLaFacultad.elements();
					while (enum3.hasMoreElements()) {
						Comision comision = (Comision) enum3.nextElement();
						if (comision.getMaterialAdicional() != null) {
							Float espacioUtilizadoAdicional = getEspacioUtilizadoSegunCarpeta(comision
									.getMaterialAdicional().getId());
							String pesoAdicional = ManejoString
									.cortarDoubleSinDecimal(new Double(espacioUtilizadoAdicional
											.doubleValue()));
							soloPesoAdicional = new StringBuffer(
									soloPesoAdicional).append(pesoAdicional)
									.append("\n").toString();
							html = new StringBuffer(html).append(
									"\tComisión: ").append(comision.getId())
									.append("  --  Peso: ").append(pesoAdicional)
									.append("\n").toString();
						}
					}
				}
				// separador entre facultades
				html = new StringBuffer(html)
						.append(
								"--------------------------------------------------------------------------------------------------------------------\n\n")
						.toString();
			}

			/**
			 * ahora mando un mail.
			 */
			if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("") != 0) {
				boolean unaCuenta = DATOS_GENERALES.MAIL_ALMACENAMIENTO
						.indexOf(",") < 0;
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas", html, "", "");
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas - solo peso", soloPeso, "", "");
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas - solo pesoAdicional",
						soloPesoAdicional, "", "");
			}

		} catch (Exception e) {
			e.printStackTrace();

			/**
			 * ahora mando un mail.
			 */
			if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("") != 0) {
				boolean unaCuenta = DATOS_GENERALES.MAIL_ALMACENAMIENTO
						.indexOf(",") < 0;
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas",
						"No pude calcular peso de aulas", "", "");
			}

			return "No pude calcular peso de aulas";
		}

		return "";
	}

	/**
	 * este metodo me dibuja el html para cambiar el nombre y descripcion de un
	 * archivo
	 *
	 * @throws Exception
	 */
	public String getHTMLModificarArchivo() throws Exception {
		String accion = pagina.getParameter("Accion");
		String accion2 = pagina.getParameter("Accion2");
		String idArchivo = pagina
				.getParameter("idArchivoModificar");
		String html = "";
		String actionForm = "";
		ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(
				pagina);
		if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_MI_ARCHIVO) == 0) {
			actionForm = contenidoMisMateriales.getPathNombrePagina();
		} else {
			// es archivo dentro de materiales del curso
			if (accion2.compareTo(RECURSOS.MATERIALES_ADICIONALES) == 0) {
				ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(
						pagina);
				actionForm = contenidoMaterialesAdicionales
						.getPathNombrePagina();
			} else if (accion2.compareTo(RECURSOS.SOFTWARE) == 0) {
				ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(
						pagina);
				actionForm = contenidoMaterialesSoftware.getPathNombrePagina();
			} else {
				ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(
						pagina);
				actionForm = contenidoMaterialesMateriales.getPathNombrePagina();
			}
		}
		Archivo archivo = (Archivo) persistencia.getObjectoPorId(
				"persistencia.dominio.Archivo", new Long(idArchivo));

		html = new StringBuffer(html).append(" <form action=\"").append(
				actionForm).append(
				"\" method=\"post\" enctype=\"multipart/form-data\" "
						+ "name=\"form_modificar\" id=\"form_modificar\">\n")
				.toString();
		html = new StringBuffer(html).append(
				"<input type=\"hidden\" value=\"").append(archivo.getId())
				.append("\" name=\"").append(
						"idArchivoModificar").append("\" id=\"")
				.append("idArchivoModificar").append("\" />\n")
				.toString();

		html = new StringBuffer(html).append(
				"<input type=\"hidden\" value=\"").append(
				ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO).append("\" name=\"")
				.append("Accion").append("\" id=\"").append(
						"Accion").append("\" />\n").toString();

		// fieldset
		html = new StringBuffer(html).append("        <fieldset>\n").toString();
		html = new StringBuffer(html).append(
				"         <legend>Modificar Archivo</legend>\n").toString();

		// quito la extension del nombre
		String nombre = archivo.getNombre();
		if (nombre.lastIndexOf(".") > -1) {
			nombre = nombre.substring(0, nombre.lastIndexOf("."));
		}

		// seteo el nombre
		html = new StringBuffer(html).append(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre",
						"archivoNombre", TagsHTML.inputText(
								"archivoNombre", "", nombre, "",
								"50", "", true, "", false, false), false, false, ""))
				.toString();
		// aca la descripcion
		html = new StringBuffer(html).append(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
						"Descripci&oacute;n",
						"archivoDescripcion", TagsHTML.inputText(
								"archivoDescripcion", "", archivo
										.getDescripcion(), "", "50", "", false, "",
								false, false), false, false, "")).toString();

		StringBuffer boton1 = new StringBuffer("<input name=\"btnModificar\" type=\"button\" class=\"")
								.append(ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR)
								.append("\" id=\"btnCancelar\" ")
								.append(" onClick=\"setearAccionPaginaDondeIrYsubmit('")
								.append(ACCIONES_A_REALIZAR.CANCELAR)
								.append("',this.form,'")
								.append(actionForm)
								.append("')\" value=\"")
								.append(ACCIONES_A_REALIZAR.CANCELAR)
								.append("\"  />");

		StringBuffer boton2 = new StringBuffer("<input name=\"btnModificar\" type=\"button\" class=\"")
								.append(ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR)
								.append("\" id=\"btnModificar\" ")
								.append(" onClick=\"controlModificacionArchivo()\" value=\"Modificar Archivo\" />");

		html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(boton1.toString(), boton2.toString())).toString();
		html = new StringBuffer(html).append("        </fieldset>\n").toString();
		html = new StringBuffer(html).append("       </form>\n").toString();
		return html;
	}

}
