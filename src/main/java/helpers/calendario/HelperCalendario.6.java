package helpers.calendario;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionCalendario;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.ConfiguracionPorAula;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.calendario.ControlCalendario;
import server.grupo.ControlGrupo;
import server.organizacion.ControlOrganizacion;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

public class HelperCalendario extends Helper {

  /**
   * Devuelve true si el calendario seleccionado del nivel al cual pertenece el aula está seleccionado como visible, guardado en su configuración personal.
   * 
   * @return boolean
   * @exception Exception
   */
  private boolean calendarioSeleccionado(String nivel, Long idAula, Long idAulaVisualiza) throws Exception {
    try {
      if (nivel.compareTo("Todos") == 0 || nivel.compareTo("TodasComisiones") == 0 || nivel.compareTo("TodosGrupos") == 0) {
        return false;
      }
      Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
      ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
      if (configuracionPersonal == null) {
        return false;
      }
      if (nivel.compareTo("Personal") == 0) {
        Vector confPorAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula",
            "configuracionPersonal.id=="+configuracionPersonal.getId()+" && aula.id=="+idAula);
        if (confPorAula.size() > 0) {
          ConfiguracionPorAula configAula = (ConfiguracionPorAula) confPorAula.elementAt(0);
          return configAula.isMostrarCalendarioPersonal();
        }
        return false;
      }
      Vector confCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario",
          "configuracionPorAula.configuracionPersonal.id=="+configuracionPersonal.getId()
          +" && configuracionPorAula.aula.id=="+idAulaVisualiza+" && aula.id=="+idAula);
      if (confCalendario.size() <= 0) {
        return false;
      }
      ConfiguracionCalendario configCalend = (ConfiguracionCalendario) confCalendario.elementAt(0);
      return configCalend.isMostrar();
    }
    catch (Exception ee) {
      Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "calendarioSeleccionado");
      return false;
    }
  }

  /**
   * Arma el html del checkbox de un calendario a visualizar y, si corresponde, el selector de color.
   * 
   * @return String
   * @exception Exception
   */
  private String genererarHtmlOpcionCalendVisualizar(String param, String nombreUnico, String valor, boolean marcado,
      String onclick, String paginaForward, boolean seleccionDeColor, String colorSeleccionado) throws Exception {
    String html = "";
    try {
      String checked = "";
      if (marcado) {
        checked = "checked";
      }
      String onchange = "";
      if (seleccionDeColor) {
        onchange = "onchange=\"actualizarVistaCalendarioyColores()";
      }
      html = "<span><input type=\"checkbox\" id=\""+param+"\" name=\""+nombreUnico+"\" value=\"checked\" "+checked+" "+onclick+" "+onchange+"\" /></span><i>"+valor;
      if (seleccionDeColor) {
        html += "&nbsp;&nbsp;&nbsp;<input id=\"c_"+nombreUnico+"\" class=\"color-box\" style=\"background-color:#"+colorSeleccionado+";\" title=\"Pulse aqu\u00ed para cambiar de color\" />";
        html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.SELECCION_COLOR, "", "activarColor('c_"+nombreUnico+"')");
      }
      html += "</i>\n";
      if (seleccionDeColor) {
        html += jQueryUIPlugins.getHTMLScriptColorCalendario("c_"+nombreUnico, colorSeleccionado, paginaForward);
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "genererarHtmlOpcionCalendVisualizar"); }
    return html;
  }

  /**
   * Devuelve el identificador del calendario correspondiente a la pagina actual.
   * 
   * @return String
   * @exception Exception
   */
  private String itemAulaActual() throws Exception {		
		String item = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
		  if (pagina instanceof PaginaCarrera) {
		    item = "Organizacion-"+pagina.getIdAula(); 
		  }
		  if (pagina instanceof PaginaCurso) {
		    item = "Aula-"+pagina.getIdAula(); 
			}
			if (pagina instanceof PaginaComision) {
			  //TODO: hay que ver bien como hacer esto
		    Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
				if (comisiones.size() > 1) {
					item = "Comision-"+pagina.getIdComision();
				} else {
					item = "ComU-"+pagina.getIdComision();
				}
			}
			if (pagina instanceof PaginaGrupo) {
				item = "Grupo-"+pagina.getIdGrupo();
			}
		} catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "itemAulaActual"); }
		return item;
	}
	
  public void guardarConfiguracionCalendario() throws Exception {
    
    try {
      
      ControlCalendario controlCalendario = new ControlCalendario(persistencia);
      String[] aulasVisualizadas = pagina.getParameterValues("aulaVer");
      String[] calendariosSeleccionados = pagina.getParameterValues(PARAMETROS_PAGINAS.TIPO_CALENDARIO);
      
      if (aulasVisualizadas != null && aulasVisualizadas.length > 0) { // Con esto determino si tengo que guardar la configuracion o no
	      Long idAula = pagina.getIdAula();
	      boolean mostrarCalendPers = false;
	      String colorCalendPers = "";
	      
	      Vector confsAulas = new Vector();    
	      for (int i=0; i<aulasVisualizadas.length; i++) {
	        String datos_aula = aulasVisualizadas[i];
	        if (datos_aula.indexOf("-") != -1) {
	          String tipoEvento = datos_aula.substring(0, datos_aula.indexOf("-"));
	          String idAulaVisual = datos_aula.substring(datos_aula.indexOf("-")+1, datos_aula.length());
	          
	          boolean mostrar = false;
	          // Si no hay ningun calendario tildado, ninguno se muestra
	          for (int j=0; calendariosSeleccionados != null && j < calendariosSeleccionados.length && !mostrar;j++) {
	            if (calendariosSeleccionados[j].compareTo(datos_aula)==0)
	              mostrar = true;
	          }
	          
	          String color = pagina.getParameter("c_"+datos_aula);
	          if (tipoEvento.compareTo("Personal") == 0) {
	            mostrarCalendPers = mostrar;
	            colorCalendPers = color;
	          } else {
	            Vector datos_i = new Vector();
	            datos_i.add(idAulaVisual.toString());
	            datos_i.add(String.valueOf(mostrar));
	            datos_i.add(color);
	            confsAulas.add(datos_i);
	          }
	        }
	      }
	      controlCalendario.guardarConfiguracionCalendario(pagina.getIdPersona(), idAula, mostrarCalendPers, colorCalendPers, confsAulas);
      } else { 
	      // A diferencia de en la agenda, los calendarios extra tienen que estar visibles inicialmente.
        if (!controlCalendario.existeConfiguracionGuardada(pagina.getIdPersona(), pagina.getIdAula())) {
          // Si todavia no le doy nunca al calendario, voy a tener que guardar la configuracion para mostrar los calendarios correspondientes.		      
 	        // El personal y los del aula actual van a estar visibles
	        Long idAula = pagina.getIdAula();
	        boolean mostrarCalendPers = true;
	        String colorCalendPers = obtenerColor("Personal", pagina.getIdAula(), pagina.getIdAula());
	        
	        Vector confsAulas = new Vector();    
	        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
	        ControlAula controlAula = new ControlAula(persistencia);
	        
			      if (pagina instanceof PaginaCarrera) {
			        // Tener en cuenta que el id_aula corresponde a la organizacion en la facultad
			        // Calendario de organizacion al que pertenece el aula actual
			        Long idOrg = pagina.getIdAula();
			        Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
			        Vector datos_o = new Vector();
			        datos_o.add(aulaOrg.getId().toString());
			        datos_o.add(String.valueOf(true));
			        datos_o.add(obtenerColor("Organizacion", aulaOrg.getId(), pagina.getIdAula()));
			        confsAulas.add(datos_o);

			        //Todos los calendarios de las aulas de la organizacion
	  	        Vector aulasFac = new Vector();
	  	        if (pagina.isHistorial()) {
	  	         String idVerHistorial=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	  					 aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg, pagina.getIdPersona(), new Integer(idVerHistorial).toString());
	  	        } else {
	  	          aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
	  	        }
	  	        for (int j=0; j<aulasFac.size();j++) {
	  	          Aula aulaFac = (Aula) aulasFac.elementAt(j);
	  	          //Aulas con una sola comision tienen el id del aulaCur
	  	          Vector comisiones = controlAula.getComisionesDelAula(aulaFac.getId());			        
	  	          if (comisiones.size() > 1 ) {
	  	            Vector datos_a = new Vector();
	  	            datos_a.add(aulaFac.getId().toString());
	  	            datos_a.add(String.valueOf(true));
	  	            datos_a.add(obtenerColor("Aula", aulaFac.getId(), pagina.getIdAula()));
	  	            confsAulas.add(datos_a);
	  	          } else if (comisiones.size()==1) {
	  	            Comision com = (Comision) comisiones.elementAt(0);
	  	            Vector datos_a = new Vector();
	  	            datos_a.add(com.getId().toString());
	  	            datos_a.add(String.valueOf(true));
	  	            datos_a.add(obtenerColor("Aula", com.getId(), pagina.getIdAula()));
	  	            confsAulas.add(datos_a);
	  	          }
	  	        }
			      } else if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision || pagina instanceof PaginaGrupo) {
			        Long idAulaAct = pagina.getIdAula();
  		        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaAct);
  		        // Si no pertenece al campus inicial, voy a mostrar el calendario de la organizacion
  		        if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0) {
	  		        Vector datos_o = new Vector();
				        datos_o.add(aula.getAulaCompuesta().getId().toString());
				        datos_o.add(String.valueOf(true));
				        datos_o.add(obtenerColor("Organizacion", aula.getAulaCompuesta().getId(), pagina.getIdAula()));
  				      confsAulas.add(datos_o);				        
  		        }
		        
			      //Aulas con una sola comision tienen el id del aulaCur
			      Vector comisiones = controlAula.getComisionesDelAula(aula.getId());			        
			      if (comisiones.size() > 1 ) {
			        Vector datos_a = new Vector();
			        datos_a.add(aula.getId().toString());
			        datos_a.add(String.valueOf(true));
			        datos_a.add(obtenerColor("Aula", aula.getId(), pagina.getIdAula()));
			        confsAulas.add(datos_a);
			        
			        //Ademas las comisiones del aula en las que participa la persona
			        Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
			        for (int k=0; k<comisionesPers.size();k++) {
			          Comision com = (Comision) comisionesPers.elementAt(k);
			          Vector datos_c = new Vector();
			          datos_c.add(com.getId().toString());
			  	      datos_c.add(String.valueOf(true));
			  	      datos_c.add(obtenerColor("Comision", com.getId(), pagina.getIdAula()));
			  	      confsAulas.add(datos_c);
			        }			        
			      } else {
			        Comision com = (Comision) comisiones.elementAt(0);
			        Vector datos_a = new Vector();
			        datos_a.add(com.getId().toString());
              datos_a.add(String.valueOf(true));
              datos_a.add(obtenerColor("Aula", com.getId(), pagina.getIdAula()));
              confsAulas.add(datos_a);
			      }
			    }
	        
	        controlCalendario.guardarConfiguracionCalendario(pagina.getIdPersona(), idAula, mostrarCalendPers, colorCalendPers, confsAulas);
	      }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardarConfiguracionCalendario"); }
  }
  
  /**
   * Obtiene los calendarios seleccionados por un usuario en un aula para comision
   * 
   * @return Vector
   * @exception Exception
   */
  public Vector obtenerCalendariosSeleccionadosAulaCom(Aula aula, ControlAula controlAula) throws Exception {
    Vector datosMostrar = new Vector();
    try {
    	/** Primero chequeo lo de aula \ comision **/
    	Vector comisiones = controlAula.getComisionesDelAula(aula.getId());
    	
    	if (comisiones.size() > 1) {
    	  if (calendarioSeleccionado("Aula", aula.getId(), pagina.getIdAula())) {
    			datosMostrar.add("Aula-"+aula.getId());
    		}
        Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
        for (int k=0; k<comisionesPers.size();k++) {
          Comision com = (Comision) comisionesPers.elementAt(k);
          if (calendarioSeleccionado("Comision", com.getId(), pagina.getIdAula())) {
            datosMostrar.add("Comision-"+com.getId());
          }
        }
    	} else if (comisiones.size()==1) {
    	  Comision com = (Comision) comisiones.elementAt(0);
    	  if (calendarioSeleccionado("Aula", com.getId(), pagina.getIdAula())) {
    			datosMostrar.add("ComU-"+com.getId());
    		}
    	}
      
    	/** Despues los grupos **/
  		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
      boolean ES_ALUMNO = true;
  		Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
  		if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0) { //si es profesor mostrar todos los grupos
  		  ES_ALUMNO = false;
  		}
  		
      Vector grupos = new Vector();
      if (!ES_ALUMNO) {
        //no muestro los grupos de las comisiones administrativas o generales
        grupos = controlGrupo.getGruposDelAula(aula.getId(), false);
      } else {
      	grupos = controlGrupo.getGruposAulaPersona(aula.getId(), pagina.getIdPersona());
      }
      if (grupos.size() > 0)  {
        for (int g=0; g<grupos.size(); g++) {
          Grupo gr = (Grupo) grupos.elementAt(g);
          if (calendarioSeleccionado("Grupo", gr.getId(), pagina.getIdAula())) {
            datosMostrar.add("Grupo-"+gr.getId());
          }
        }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionadosAulaCom"); }
    return datosMostrar;
  }
  
  /**
   * Obtiene los calendarios seleccionados de una organizacion.
   * Tener en cuenta que el id_aula corresponde a la organizacion en la facultad / pagina principal
   * Calendarios de la organizacion y todos los calendario de aulas, comisiones y grupos en los cuales participa en la organizacion
   * @return Vector
   * @exception Exception
   */
  public Vector obtenerCalendariosSeleccionadosOrg(Long idOrg, ControlOrganizacion controlOrganizacion, ControlAula controlAula) throws Exception {
    Vector datosMostrar = new Vector();
    try {
      
      Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
      if (calendarioSeleccionado("Organizacion", aulaOrg.getId(), pagina.getIdAula())) {
        datosMostrar.add("Organizacion-"+aulaOrg.getId());
      }
      
      //Aulas
      Vector aulasFac = new Vector();
      if (pagina.isHistorial()) {
       String idVerHistorial=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
       aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg, pagina.getIdPersona(), new Integer(idVerHistorial).toString());
      } else {
        aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
      }

      for (int j=0; j<aulasFac.size();j++) {
        Aula aulaFac = (Aula) aulasFac.elementAt(j);
        Vector datosAula = obtenerCalendariosSeleccionadosAulaCom(aulaFac, controlAula);
        if (datosAula.size() > 0) {
          datosMostrar.addAll(datosAula);
        }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionadosOrg"); }
    
    return datosMostrar;
  }  
  
  /**
   * Obtiene los calendarios seleccionados por un usuario en las diferentes vistas.
   * 
   * @return String[]
   * @exception Exception
   */
  public String[] obtenerCalendariosSeleccionados() throws Exception {
    
    String[] calendMostrar = null;
    
    try {
	    Vector datosMostrar = new Vector();
	    
	    //Veo si el calendario personal esta seleccionado
	    if (calendarioSeleccionado("Personal", pagina.getIdAula(), pagina.getIdAula())) {
	      datosMostrar.add("Personal-"+pagina.getIdPersona());
	    }
      
	    ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
      ControlAula controlAula = new ControlAula(persistencia);
      
	    if (pagina instanceof PaginaCampus) {
        Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
        if (organizaciones.size() > 0) {
          for (int j=0; j<organizaciones.size(); j++) {
            Organizacion org = (Organizacion) organizaciones.elementAt(j);
            Vector datosOrg = obtenerCalendariosSeleccionadosOrg(org.getId(), controlOrganizacion, controlAula);
            if (datosOrg.size() > 0) {
              datosMostrar.addAll(datosOrg);
            }
          }
        }
	    } else if (pagina instanceof PaginaCarrera) {
        //Tener en cuenta que el id_aula corresponde a la organizacion en la facultad
        datosMostrar = obtenerCalendariosSeleccionadosOrg(pagina.getIdAula(), controlOrganizacion, controlAula);
	    } else if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision || pagina instanceof PaginaGrupo) {
	      Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
	      
        if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0) {
        	//Las organizacions del aula (si el aula pertenece solo al campus no tiene organizacion )
          if (calendarioSeleccionado("Organizacion", aula.getAulaCompuesta().getId(), pagina.getIdAula())) {
            datosMostrar.add("Organizacion-"+aula.getAulaCompuesta().getId());
          }
        }
        
        Vector datosAula = obtenerCalendariosSeleccionadosAulaCom(aula, controlAula);
        if (datosAula.size() > 0) {
          datosMostrar.addAll(datosAula);
        }
	    }
	    
	    if (datosMostrar.size() > 0) {
	      calendMostrar = new String[datosMostrar.size()];
	      for (int i=0; i<datosMostrar.size(); i++) {
	        calendMostrar[i] = (String) datosMostrar.elementAt(i);
	      }
	    } else {
	      calendMostrar = new String[0];
	    }	    
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionados"); }
    
    return calendMostrar;
  }  

	/**
	 * Devuelve el mini calendario mensual del aula, si el aula lo tiene habilitado
	 * @return String
	 * @throws Exception
	 */
	public String getHTMLMiniCalendario(String vistaCal, int dia, int mes, int anio, boolean registrarAcceso) throws Exception {
		String html = "";
		try {
			AulaCompuesta curso = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta",pagina.getIdAula());		
		  if (curso.isMostrarMiniCalendario()) {
	      //calendario a la derecha
	      html+="<div id=\"calendario_home\">";
	      html+= "<h4 class='celeste' id='portada_calendario'>Calendario</h4>";
	      html+= "<div id=\"calendario_menu\">";
	      html+= getHTMLCalendario("month",	dia, mes, anio, true);
	      html+="</div>"; 
	      html+="</div>";
		  }
		}
		catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLMiniCalendario"); }
		return html;
	}
}
