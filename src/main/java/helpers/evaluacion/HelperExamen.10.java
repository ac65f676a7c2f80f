package helpers.evaluacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import server.evaluacion.ControlExamen;
import utils.Utils;

public class HelperExamen extends HelperEvaluacion {

	protected ControlExamen				controlE						= new ControlExamen(persistencia);


	public Long agregarModificarCabeceraEx(boolean publicado) throws Exception {
		Long identificador = null;
		try {
			Long idAula = null;

			String idExamen = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
			String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_EXAMEN);
			String publicacionAutomatica = pagina.getParameter(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA);
			String hr_dur = pagina.getParameter(PARAMETROS_PAGINAS.HORA_DURACION);
			String hr_adv = pagina.getParameter(PARAMETROS_PAGINAS.HORA_ADVERTENCIA);
			String notaAprobar = pagina.getParameter(PARAMETROS_PAGINAS.NOTA_APROBAR);
			String verExamenDesde = pagina.getParameter(PARAMETROS_PAGINAS.VER_NOTAS_DESDE);
			String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
			String tipoAula = pagina.getParameter("TipoAula");
			String temporizar = pagina.getParameter(PARAMETROS_PAGINAS.TEMPORIZAR);
			String cierreAutom = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA);
			String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
			String orden = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS);

			String pregsAleat = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_ALEATORIAS);
			String cantPAleat = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS);
			String cantPOblig = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS);
			String categ = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_CATEGORIAS);

			String inicio = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO);
			String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);

			String editarComision = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);

			String alcance = pagina.getParameter(PARAMETROS_PAGINAS.ALCANCE_EXAMEN);
			boolean alcanceAlgunos = false;
			if (alcance.compareTo("Algunos") == 0) {
				alcanceAlgunos = true;
			}

			String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

			boolean editarDesdeComision = false;
			if ((editarComision != null) && (editarComision.compareTo("verdadero") == 0)) {
				editarDesdeComision = true;
			}

			boolean pregCateg = false;
			if (categ == null) {
				pregCateg = false;
			}
			else {
				if (categ.compareTo("verdadero") == 0) {
					pregCateg = true;
				}
			}

			String[] idPersonas_a_asociar = pagina.getParameterValues("multiplesPersonas");

			boolean conPublicAuto = false;
			if (publicacionAutomatica == null) {
				conPublicAuto = false;
			}
			else {
				if (publicacionAutomatica.compareTo("automatica") == 0) {
					conPublicAuto = true;
				}
			}

			int ult = inicio.lastIndexOf("/");
			String fInicio = inicio.substring(ult + 1, ult + 5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);

			int esp = inicio.indexOf(" ");
			String horaInicio = inicio.substring(esp + 1, inicio.length());

			Timestamp fechaInicio = Timestamp.valueOf(fInicio + " " + horaInicio + ":00.0");

			int ult2 = fin.lastIndexOf("/");
			String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

			int esp2 = fin.indexOf(" ");
			String horaFin = fin.substring(esp2 + 1, fin.length());

			Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

			int ult3 = verExamenDesde.lastIndexOf("/");
			String fVEDFin = verExamenDesde.substring(ult3 + 1, ult3 + 5) + "-" + Utils.getMes(verExamenDesde) + "-" + Utils.getDia(verExamenDesde);

			int esp3 = verExamenDesde.indexOf(" ");
			String horaVEDFin = verExamenDesde.substring(esp3 + 1, verExamenDesde.length());

			Timestamp fechaVerExamenDesde = Timestamp.valueOf(fVEDFin + " " + horaVEDFin + ":00.0");

			boolean mostrarRtasAl = false;
			if (mostrarRtasAlumno == null) {
				mostrarRtasAl = false;
			}
			else {
				if (mostrarRtasAlumno.compareTo("verdadero") == 0) {
					mostrarRtasAl = true;
				}
			}

			boolean pregsAleatorias = false;
			if ((pregsAleat != null) && (pregsAleat.compareTo("SiPregAleat") == 0)) {
				pregsAleatorias = true;
			}
			int cantPA = 0;
			if (cantPAleat != null) {
				cantPA = Integer.parseInt(cantPAleat);
			}
			int cantPO = 0;
			if (cantPOblig != null) {
				cantPO = Integer.parseInt(cantPOblig);
			}

			boolean ordenSecuencial = false;
			if ((orden != null) && (orden.compareTo("secuencial") == 0)) {
				ordenSecuencial = true;
			}
			Timestamp adv;
			if (hr_adv != null) {
				adv = Timestamp.valueOf("0002-11-30 " + hr_adv + ".0");
			}
			else {
				adv = Timestamp.valueOf("0002-11-30 00:00:00.0");
			}
			Timestamp hr_min_durac;
			if (hr_dur != null) {
				hr_min_durac = Timestamp.valueOf("0002-11-30 " + hr_dur + ":00.0");
			}
			else {
				hr_min_durac = Timestamp.valueOf("0002-11-30 00:00:00.0");
			}
			double nota = 0;
			if ((notaAprobar != null) && (notaAprobar.compareTo("") != 0)) {
				nota = Double.parseDouble(notaAprobar);
			}
			boolean conTiempo = false;
			if (temporizar == null) {
				conTiempo = false;
			}
			else {
				if (temporizar.compareTo("verdadero") == 0) {
					conTiempo = true;
				}
			}

			boolean cierreAutomatico = false;
			if (cierreAutom == null) {
				cierreAutomatico = false;
			}
			else {
				if (cierreAutom.compareTo("verdadero") == 0) {
					cierreAutomatico = true;
				}
			}

			if (tipoAula != null) {
				if (tipoAula.compareTo(TIPO_AULAS.CURSO) == 0) {
					idAula = pagina.getIdAula();
				}
				else {
					idAula = pagina.getIdComision();
				}
			}

			String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
			boolean genEvento = false;
			if (generarEvento == null) {
				genEvento = false;
			}
			else {
				if (generarEvento.compareTo("verdadero") == 0) {
					genEvento = true;
				}
			}

			if ((idExamen != null) && (idExamen.compareTo("null") == 0)) {
				idExamen = null;
			}

			if (idExamen != null) {
				identificador = controlE.agregarModificarCabeceraEx(
								new Long(idExamen), nombre, fechaFin, cierreAutomatico,
								hr_min_durac, adv, nota, idAula, conTiempo, detalle, publicado, ordenSecuencial, pregsAleatorias, cantPA, cantPO, conPublicAuto, fechaInicio,
								fechaVerExamenDesde, mostrarRtasAl, pregCateg, pagina.getIdPersona(), idPersonas_a_asociar, genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}
			else {
				identificador = controlE.agregarModificarCabeceraEx(
								null, nombre, fechaFin, cierreAutomatico,
								hr_min_durac, adv, nota, idAula, conTiempo, detalle, publicado, ordenSecuencial, pregsAleatorias, cantPA, cantPO, conPublicAuto, fechaInicio,
								fechaVerExamenDesde, mostrarRtasAl, pregCateg, pagina.getIdPersona(), idPersonas_a_asociar, genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}

			if ((idExamen != null) && (pregsAleatorias)) {
				double puntPregsOblig = controlE.cantPuntajeAsignadoPregsObligatorias(new Long(idExamen), "Examen");
				double puntPA = Utils.redondear((10 - puntPregsOblig) / cantPA, 2);
				controlE.recalcularPuntajePregsAleatorias(puntPA, new Long(idExamen), "Examen");
			}

		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarCabeceraEx");
		}

		return identificador;
	}

	public void editarDatosPrincipalesCabeceraExamen() throws Exception {
        try {
            String idExamen = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
            String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_EXAMEN);
            String cierreAutom = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA);
            String hr_dur = pagina.getParameter(PARAMETROS_PAGINAS.HORA_DURACION);
            String hr_adv = pagina.getParameter(PARAMETROS_PAGINAS.HORA_ADVERTENCIA);
            String notaAprobar = pagina.getParameter(PARAMETROS_PAGINAS.NOTA_APROBAR);
            String verExamenDesde = pagina.getParameter(PARAMETROS_PAGINAS.VER_NOTAS_DESDE);
            String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
            String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
            String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);
            String editarComision = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);

            String alcance = pagina.getParameter(PARAMETROS_PAGINAS.ALCANCE_EXAMEN);
            boolean alcanceAlgunos = false;
            if (alcance.compareTo("Algunos") == 0) {
                alcanceAlgunos = true;
            }

            String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

            boolean editarDesdeComision = false;
            if ((editarComision != null) && (editarComision.compareTo("verdadero") == 0)) {
                editarDesdeComision = true;
            }

            int ult2 = fin.lastIndexOf("/");
            String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

            int esp2 = fin.indexOf(" ");
            String horaFin = fin.substring(esp2 + 1, fin.length());

            Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

            int ult3 = verExamenDesde.lastIndexOf("/");
            String fVEDFin = verExamenDesde.substring(ult3 + 1, ult3 + 5) + "-" + Utils.getMes(verExamenDesde) + "-" + Utils.getDia(verExamenDesde);

            int esp3 = verExamenDesde.indexOf(" ");
            String horaVEDFin = verExamenDesde.substring(esp3 + 1, verExamenDesde.length());

            Timestamp fechaVerExamenDesde = Timestamp.valueOf(fVEDFin + " " + horaVEDFin + ":00.0");

            boolean cierreAutomatico = false;
            if (cierreAutom == null) {
                cierreAutomatico = false;
            } else if (cierreAutom.compareTo("verdadero") == 0) {
                cierreAutomatico = true;
            }
            
            String[] idPersonas_a_asociar = pagina.getParameterValues("multiplesPersonas");
            
            boolean mostrarRtasAl = false;
            if ((mostrarRtasAlumno != null) && (mostrarRtasAlumno.compareTo("verdadero") == 0)) {
                mostrarRtasAl = true;
            }

            Timestamp adv;
            if (hr_adv != null) {
                adv = Timestamp.valueOf("0002-11-30 " + hr_adv + ".0");
            } else {
                adv = Timestamp.valueOf("0002-11-30 00:00:00.0");
            }
            Timestamp hr_min_durac;
            if (hr_dur != null) {
                hr_min_durac = Timestamp.valueOf("0002-11-30 " + hr_dur + ":00.0");
            } else {
                hr_min_durac = Timestamp.valueOf("0002-11-30 00:00:00.0");
            }
            double nota = 0;
            if ((notaAprobar != null) && (notaAprobar.compareTo("") != 0)) {
                nota = Double.parseDouble(notaAprobar);
            }

            String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
            boolean genEvento = false;
            if (generarEvento == null) {
                genEvento = false;
            } else {
                if (generarEvento.compareTo("verdadero") == 0) {
                    genEvento = true;
                }
            }

            controlE.editarDatosPrincipalesCabeceraExamen(new Long(idExamen), nombre, fechaFin, cierreAutomatico,
                    hr_min_durac, adv, nota, detalle, fechaVerExamenDesde, mostrarRtasAl,idPersonas_a_asociar,genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "editarDatosPrincipalesCabeceraExamen");
        }
    }
	
	public void eliminarExamen() throws Exception {
		try {
			String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN);
			controlE.eliminarEvaluacion(new Long(eliminar), "Examen");
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarExamen");
		}
	}
	
    public void eliminarExamenTotalmente() throws Exception {
        try {
            String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal");
            controlE.eliminarEvaluacionPersistencia(new Long(eliminar), "Examen");
        } catch (Exception ee) {
        	ee.printStackTrace();
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarExamenTotalmente");
        }
    }
    
	public void publicarExamenAlFinalizar(Long idExamen) throws Exception {
		try {
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			boolean condicion=false;
			if(examen.isPregsAleatorias()){
				condicion= controlE.verificarExamenAleatorio(examen.getId(), "Examen");
			}
			else{
				double notamaxima = controlE.cantPuntajeAsignado(examen.getId(), true);
				condicion = (notamaxima == 10);
			}
			if(condicion){
				controlE.mostrarOcultarEvaluacion(idExamen, true, "Examen");
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "publicarExamenAlFinalizar");
		}
	}
	
	public ExamenFinalizado crearExFin(Long idEx)throws Exception{
		String tipo = pagina.getParameter("tipoDisp");
		String sistOp = pagina.getParameter("sistOp");
		String naveg = pagina.getParameter("navegador");
		boolean esMovil = false;
		if(tipo!=null && tipo.compareTo("movil")==0)
			esMovil = true;
		return controlE.crearExamenFinalizado(idEx, pagina.getIdPersona(), pagina.getRemoteHost(),esMovil,sistOp,naveg,null);
	}
	
	public void procesarCorreccionesExamen(Long idExamen) throws Exception {
		try {
			Vector idsRespuestas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_RESPUESTAS);
			String idExamenFinalizado = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			double notaFinal = 0;
			for (int k = 0; k < idsRespuestas.size(); k++) {
				Long idResp = (Long) idsRespuestas.elementAt(k);
				String cant = pagina.getParameter("idResp_" + idResp);
				String tipoCalif = pagina.getParameter("tipoCalificacion_" + cant);
				boolean cambiarNota = false;
				if(tipoCalif.compareTo("Obligatoria")==0){
					cambiarNota=true;
				}
				else{
					if(tipoCalif.compareTo("Alternativa")==0){
						String cambiarCalif = pagina.getParameter("califico_" + cant);
						if ((cambiarCalif != null) && (cambiarCalif.compareTo("SI") == 0))
							cambiarNota = true;
					}
				}
				if(cambiarNota){
					double nota = Double.parseDouble(pagina.getParameter("puntuacion_" + cant));
					String just = pagina.getParameter(PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cant);
					notaFinal += nota;
					notaFinal = Utils.redondear(notaFinal, 3);
					controlE.guardarJustificacionRespuesta(idResp, just,nota);
				}
				else{
					double nota = Double.parseDouble(pagina.getParameter("puntuacion_" + cant));
					notaFinal += nota;
					notaFinal = Utils.redondear(notaFinal, 3);
				}
			}
			controlE.guardarNotaExamen(new Long(idExamenFinalizado), notaFinal, true, pagina.getIdPersona());
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "procesarCorreccionesExamen");
		}
	}	
	
}
