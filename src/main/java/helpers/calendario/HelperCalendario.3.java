package helpers.calendario;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PUBLICACION;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Calendario;
import persistencia.dominio.EventoRepeticion;
import persistencia.dominio.Texto;
import server.calendario.ControlCalendario;

import utils.ProcesosEnLinux;
import utils.Utils;
import utils.archivos.MultiplesAdjuntos;

public class HelperCalendario extends Helper {

	public String agregarModificarEvento(boolean eventoRapido) throws Exception{
		try
		{
			Timestamp fechaHoraInicio = null;
			Timestamp fechaHoraFin  = null;
			boolean eventoPlazo = false;
			Long idTexto =null;
			Long idTextocreado =null;
			String tituloTexto="";
			String contenidoTexto="";
			String datos[] = null;
			if(pagina.getParameter("idTexto")!=null)
				idTexto = new Long(pagina.getParameter("idTexto"));
			if(pagina.getParameter("TituloTexto")!=null)
				tituloTexto = pagina.getParameter("TituloTexto");
			if(pagina.getParameter("ContenidoTexto")!=null)
				contenidoTexto = pagina.getParameter("ContenidoTexto");
			//generacion de alerta
			String generarAlerta = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_ALERTA);
			boolean genAlerta = false;
			if(generarAlerta==null){
				genAlerta = false;
			}else {
				if(generarAlerta.compareTo("verdadero")==0){
					genAlerta = true;
				}
			}
			if(eventoRapido)
				genAlerta=true;
			//si no es un evento de plazo lo que me llega es la fecha en que se realizara el evento
			String fIni = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO);
			//le agrego la hora inicio
			String horaInicioD = pagina.getParameter("horaInicio");
			if(horaInicioD!=null){
				fIni= fIni+" "+horaInicioD;
			}
			int ult2 = fIni.lastIndexOf("/");
			String fechaIni = fIni.substring(ult2+1,ult2+5)+"-"+Utils.getMes(fIni)+"-"+Utils.getDia(fIni);
			int esp2 = fIni.indexOf(" ");
			String horaIni = fIni.substring(esp2+1,fIni.length());
			if (horaIni.compareTo("00:00")==0)
				horaIni = horaIni + ":01.0"; //00.01
			else
				horaIni = horaIni + ":00.0"; //00.00
			fechaHoraInicio = Timestamp.valueOf(fechaIni+" "+horaIni);
			//ahora veo si el evento es a plazo 
			String conPlazo = pagina.getParameter(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO);
			if(conPlazo==null){
				eventoPlazo = false;
			} else {
				if(conPlazo.compareTo("verdadero")==0){
					eventoPlazo = true;
				}
			}
			//solo llega fecha de fin si es evento con plazo
			if(pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO)!=null){
				String fFin = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO);
				//ahora le agrego la hora de fin
				String horaFinD = pagina.getParameter("horaFin");
				if(horaFinD!=null){
					fFin= fFin+" "+horaFinD;
				}
				int ultF2 = fFin.lastIndexOf("/");
				String fechaFin = fFin.substring(ultF2+1,ultF2+5)+"-"+Utils.getMes(fFin)+"-"+Utils.getDia(fFin);
				int espF2 = fFin.indexOf(" ");
				String horaFin = fFin.substring(espF2+1,fFin.length());
				fechaHoraFin = Timestamp.valueOf(fechaFin+" "+horaFin+":00.0");
			}
			//ahora vemos si hay aulas virtuales especificas para asociar al nuevo evento y en caso afirmativo a cual o cuales
			if(pagina.getParameter(PARAMETROS_PAGINAS.DATOS_AULA)!=null){
				datos = pagina.getParameterValues(PARAMETROS_PAGINAS.DATOS_AULA);
			}
			//ahora levanto la opcion de eliminacion de Adjunto
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
			Vector archivosInic = new Vector();
			if(!eventoRapido){
				archivosInic = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
			}
			boolean borrador = false;
			String tipoPublicacion = TIPO_PUBLICACION.SIEMPRE;
			Timestamp fechaInicio = null;
			Timestamp fechaFin= null;
			String visualizacion = pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION);
			tipoPublicacion = pagina.getParameter("tipoVisualizacion");
			if(visualizacion.compareTo("borrador")==0){
				borrador = true;
			}
			String inicio= pagina.getParameter(PARAMETROS_PAGINAS.FECHA_DESDE);
			if(inicio!=null && inicio.compareTo("")!=0 ){
				int ult = inicio.lastIndexOf("/");
				String fInicio = inicio.substring(ult+1,ult+5)+"-"+Utils.getMes(inicio)+"-"+Utils.getDia(inicio);
				int esp = inicio.indexOf(" ");
				String horaInicio = inicio.substring(esp+1,inicio.length());
				fechaInicio = Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
			}
			String fin= pagina.getParameter(PARAMETROS_PAGINAS.FECHA_HASTA);
			if(fin!=null && fin.compareTo("")!=0){
				int ult2m = fin.lastIndexOf("/");
				String fFin = fin.substring(ult2m+1,ult2m+5)+"-"+Utils.getMes(fin)+"-"+Utils.getDia(fin);
				int esp2m = fin.indexOf(" ");
				String horaFin = fin.substring(esp2m+1,fin.length());
				fechaFin = Timestamp.valueOf(fFin+" "+horaFin+":00.0");
			}
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);
			//se crea o modifica el evento para cada aula virtual seleccionada
			if(datos!=null){
				for (int i = 0;i<datos.length;i++){
					String datosAula = null;
					Vector archivos = new Vector();
					//se copia cada adjunto con un nombre nuevo para este evento
					for(int j=0;j<archivosInic.size();j=j+2){
						String rutaNombreArch = (String)archivosInic.elementAt(j);
						String nuevonomb=rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("."))+"_"+"01"+""+rutaNombreArch.substring(rutaNombreArch.lastIndexOf("."),rutaNombreArch.length());
						ProcesosEnLinux.copiarCP(rutaNombreArch, nuevonomb);
						archivos.add(nuevonomb);
						archivos.add((String)archivosInic.elementAt(j+1));
					}
					if((datos[i].compareTo("")!=0) && (datos[i].compareTo(TIPO_EVENTO.PERSONALES)!=0)){
						datosAula = datos[i];
						datosAula = datosAula.replace("ComUnica", "Com");
					}
					if(idTexto==null){//si el evento es nuevo
						controlCalendario.habilitarVisualizacionAula(pagina.getIdPersona(), datosAula, pagina.getIdAula());
						//se tiene que ver si el evento es periodico o no
						String tipoRepeticion = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_REPETICION);
						if(tipoRepeticion!=null && tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA)!=0){
							//hay que guardar el evento repetitivo
							//ahora veo el lapso cada cuanto se repite
							String lapso = pagina.getParameter(PARAMETROS_PAGINAS.REPITE_CADA);
							//ahora hay que ver el tipo de finalizacion asi como la cantidad de repeticiones
							pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_REP);
							String tipoFinal = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_FINALIZACION);//tiene que decidir si seran repeticiones o la fecha
							String termina = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_REPETICIONES);
							//si la finalizacion es por fecha limite
							if(tipoFinal.compareTo("FechaLimite")==0){
								termina = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_LIMITE_REP);
							}

							int repiteCada = Integer.parseInt(lapso);
							Timestamp fInicio = Timestamp.valueOf(fechaIni+" "+horaIni);
							//si el tipo de repeticion es por dia
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
								idTextocreado = controlCalendario.agregarEventoDia(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta,repiteCada,fInicio,tipoFinal,termina,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
							//si el tipo de repeticion es por semana ver los dias de la semana
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
								String diaDomingo = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_DOM);
								String diaLunes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_LUN);
								String diaMartes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MAR);
								String diaMiercoles = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MIE);
								String diaJueves = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_JUE);
								String diaViernes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_VIE);
								String diaSabado = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_SAB);
								boolean diaDom = false;
								if(diaDomingo!=null && diaDomingo.compareTo("true")==0){
									diaDom = true;
								}
								boolean diaLun = false;
								if(diaLunes!=null && diaLunes.compareTo("true")==0){
									diaLun = true;
								}
								boolean diaMar = false;
								if(diaMartes!=null && diaMartes.compareTo("true")==0){
									diaMar = true;
								}
								boolean diaMie = false;
								if(diaMiercoles!=null && diaMiercoles.compareTo("true")==0){
									diaMie = true;
								}
								boolean diaJue = false;
								if(diaJueves!=null && diaJueves.compareTo("true")==0){
									diaJue = true;
								}

								boolean diaVie = false;
								if(diaViernes!=null && diaViernes.compareTo("true")==0){
									diaVie = true;
								}

								boolean diaSab = false;
								if(diaSabado!=null && diaSabado.compareTo("true")==0){
									diaSab = true;
								}

								idTextocreado = controlCalendario.agregarEventoSemana(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta, repiteCada, fInicio, tipoFinal, termina, diaDom, diaLun, diaMar, diaMie, diaJue, diaVie, diaSab,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
							//si el tipo de repeticion es por mes
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES)==0){
								idTextocreado = controlCalendario.agregarEventoMes(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta,repiteCada,fInicio,tipoFinal,termina,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
						}
						else
						{
							//si no es un evento repetitivo
							idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
						}
					}
					else
					{//si el evento ya existe se modifica; si es repetitivo, uno o varias de sus repeticiones
						//primero me fijo cual es la opcion de modificacion uno todos o proximo
						String tipoEvsMod = pagina.getParameter("TipoModificacion");
						if (tipoEvsMod == null){
							idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
						}
						else{
							if(tipoEvsMod.compareTo("EsteEvento")!=0){		
								//Se crea un vector de Textos para guardar los evs Repetitivos a modificar
								Vector elemsModificar = new Vector();
								Texto texto = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
								long diferencia= fechaHoraFin != null ? fechaHoraFin.getTime() - fechaHoraInicio.getTime() : 0;
								//aqui tengo que ver de cual o cuales evs modifico
								EventoRepeticion evPpal= texto.getEventoRepeticion();
								if(tipoEvsMod.compareTo("ProxEvento")==0){
									Iterator it = evPpal.getEventos().iterator();
									while(it.hasNext()){
										Texto txt = (Texto) it.next();
										if (txt.getFechaEvento().after(texto.getFechaEvento()))
											elemsModificar.add(txt);
									}
								}
								//aqui modifico todos los elementos
								if(tipoEvsMod.compareTo("TodosEventos")==0){
									elemsModificar.addAll(evPpal.getEventos());
								}
								//primero modifico el texto original
								idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),texto.getId(), datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
								//ahora modifico los demas
								Timestamp fechaIniModRep = null;
								Timestamp fechaFinModRep = null;
								for(int k = 0;k<elemsModificar.size();k++){
									Texto tMod = (Texto)elemsModificar.elementAt(k);
									if(texto.getEventoRepeticion().getTipoRepeticion().compareTo("Mes")==0){
										//el dia de la nueva fecha se mantiene
										tMod.getFechaEvento().setDate(fechaHoraInicio.getDate());
										//las horas de la nueva fecha de inicio
										tMod.getFechaEvento().setHours(fechaHoraInicio.getHours());
										tMod.getFechaEvento().setMinutes(fechaHoraInicio.getMinutes());
										fechaIniModRep = ((Timestamp)tMod.getFechaEvento());
										if (eventoPlazo)
											fechaFinModRep=new Timestamp(tMod.getFechaEvento().getTime() + diferencia);
									}
									if( (texto.getEventoRepeticion().getTipoRepeticion().compareTo("Semana")==0) || (texto.getEventoRepeticion().getTipoRepeticion().compareTo("Dia")==0) ){
										//las horas y minutos de la nueva fecha de inicio
										tMod.getFechaEvento().setHours(fechaHoraInicio.getHours());
										tMod.getFechaEvento().setMinutes(fechaHoraInicio.getMinutes());
										fechaIniModRep = ((Timestamp)tMod.getFechaEvento());
										if (eventoPlazo)
											fechaFinModRep=new Timestamp(tMod.getFechaEvento().getTime() + diferencia);

									}
									Vector archivosM = new Vector();
									for(int j=0;j<archivosInic.size();j++){
										String rutaNombreArch = (String)archivosInic.elementAt(j);
										String nuevonomb=rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("."))+"_"+"01"+""+rutaNombreArch.substring(rutaNombreArch.lastIndexOf("."),rutaNombreArch.length());
										ProcesosEnLinux.copiarCP(rutaNombreArch, nuevonomb);
										archivosM.add(nuevonomb);
									}
									idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),tMod.getId(), datosAula, tituloTexto, contenidoTexto, fechaIniModRep,eventoPlazo, fechaFinModRep, pagina.getIdAula(), genAlerta, archivosM, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
								}
							}else{
								idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
						}
					}
				}
			}
			if (idTextocreado==null)
				return "Error en la Actualización de los Datos";
			else
				return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "agregarModificarEvento");
		}
		return "";
	}

	public String eliminarTexto() throws Exception {
		try
		{
			Long idTexto =new Long(pagina.getParameter("idTexto"));
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);
			String tipoElim = pagina.getParameter("TipoEliminacion");
			if (tipoElim == null)
				return controlCalendario.eliminarEvento(idTexto,true);
			if (tipoElim.compareTo("EsteEvento")==0)
				return controlCalendario.eliminarEvento(idTexto,false);
			if ((tipoElim.compareTo("ProxEvento")==0) || (tipoElim.compareTo("TodosEventos")==0))
				return  controlCalendario.eliminarEventoRepeticion(idTexto,tipoElim);
			else return ""; 
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarTexto");
		}
		return "";
	}

	public boolean compararSeleccionAlcance(String invoca, String comparar, String tipoIdAula, Calendario calendario) throws Exception{
		boolean resultado = false;
		try{
			if(invoca.compareTo("Agregar") == 0){ 
				//Viene desde la Vista Agregar un Evento
				String[] datos = tipoIdAula.split("-");
				Long idAula = pagina.getIdAula();
				if(pagina instanceof PaginaComision)
					idAula=pagina.getIdComision();
				if(pagina instanceof PaginaGrupo)
					idAula=pagina.getIdGrupo();
				if(datos.length == 2){
					if (idAula.toString().compareTo(datos[1].toString()) == 0)
						resultado =  true;
					else
						resultado =  false;
				}


			}else
				//Viene desde la Vista Modificar un Evento
				if(invoca.compareTo("Modificar") == 0){ 
					if (calendario==null) //Es un evento Personal
						if (comparar == null) //Venía desde un evento Personal
							if (tipoIdAula.compareTo("Personales") == 0)
								resultado =  true;
							else
								resultado =  false;
						else
							//Venía desde un evento Colectivos o Especifico
							resultado =  false;
					else //Es un evento especifico
						if (comparar == null) //Venía desde un evento Personal 
							resultado =  false;
						else
							if (calendario.getId().toString().compareTo(comparar) == 0) 
								resultado =  true;
							else
								resultado =  false;
				}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "compararSeleccionAlcance");
		}
		return resultado;
	}
}
