/*
 * Saves an aula's topic list from a client form, and can delete a whole list. When the aula has no
 * ListadoTemas, a new one is created. Otherwise the topics and topic–group links missing from the
 * submission are removed first, and then topics are created or renamed and missing
 * TemaTratadoGrupo links are added. Topic ids arrive as strings, and new topics carry the
 * placeholders "-1", "-2", … in order. Group choices are stored in the Hashtable under those same
 * id strings. Helpers log and rethrow errors, and configurandoTemas turns any error into a
 * rollback plus an error text.
 */
package server.grupo.configuracion;

import comun.MyException;
import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.Tema;
import persistencia.dominio.TemaTratadoGrupo;

import server.Control;

/**
 * All work goes through the inherited persistencia; conexionSQL is only stored by the
 * constructors.
 */
public class ControlTemas extends Control {
	
	// <<Constructores>>
	
	public ControlTemas(Persistencia persistencia) { this.persistencia = persistencia; }
	
	/**
	 * Sets only the connection and leaves persistencia as it is, yet every method below calls
	 * persistencia.
	 */
	public ControlTemas(Connection conexion) { conexionSQL = conexion; }
	
	public ControlTemas(Persistencia persistencia, Connection conexion) {
    	
		this.persistencia = persistencia;
		conexionSQL = conexion;
	}
	
	// <<Metodo Solicitado por el Cliente>>
	
	public String configurandoTemas(Long idAula,String[] nombresTemas, String[] idsTemas, Hashtable gruposDeLosTemas, String obs_temas, String excluyente_tema){
	
		try {
			    // The list is created lazily: on the first save, a new ListadoTemas is persisted
			    // and attached to the aula. On later saves, pruning runs first.
			    Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			    ListadoTemas listadoTemas = aula.getListadoTemas();
			    if (listadoTemas == null) {
			    	
			    	listadoTemas = new ListadoTemas();
			    	persistencia.hacerPersistente(listadoTemas);
			    	aula.setListadoTemas(listadoTemas);
			    	
			    }else{
			    	   // Pruning must come before grabandoTemas, which only adds links and never
			    	   // removes them, so deselected groups and topics are dropped here.
			    	   eliminandoAsociacionesViejasTemas(listadoTemas.getId(),idsTemas, gruposDeLosTemas);
				
			    }
			    listadoTemas.setObservacion(obs_temas);
			    // The match is exact and case-sensitive, so any other text gives FALSE. A null
			    // excluyente_tema throws, and that path ends in the rollback below.
			    listadoTemas.setTemasExcluyentes(new Boolean(excluyente_tema.compareTo("Excluyente") == 0));
			    grabandoTemas(listadoTemas,nombresTemas, idsTemas, gruposDeLosTemas);
			    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		
		}catch(Exception ex){	ex.printStackTrace();persistencia.rollback();	}
		
		// Reached only after an exception has been printed and persistencia rolled back.
		return "Error en la Actualizaci\u00f3n de los Datos";
	
	}
	
	/**
	 * The caller passes the aula that owns the list, because its reference is cleared here before
	 * the ListadoTemas row is deleted.
	 */
	public void borrandoListadoTemas(Long idListadoTemas,Aula aula) throws Exception{
		
		try {
			    // Borrar cada Tema del ListadoTemas en las TemaTratadoGrupos
			    // y luego en la tabla Tema
			    
			    String filtro = new StringBuffer("listadoTemas.id == ").append(idListadoTemas).toString();
	            Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Tema","",filtro,null);
	            Iterator iter = resultado.iterator();
	            while (iter.hasNext()) {
	            	
	            	Tema tema = (Tema) iter.next();
	            	// Each topic's group links are deleted before the topic itself, so no
	            	// TemaTratadoGrupo is left pointing at a removed Tema.
	            	borrandoTemaTratadosSegunTema(tema.getId());
	            	persistencia.deletePersistente(tema);
	                        
	            }
	            // Borrar ListadoTemas
	            
		        aula.setListadoTemas(null);
	            ListadoTemas listadoTemas = (ListadoTemas) persistencia.getObjectoPorId("persistencia.dominio.ListadoTemas",idListadoTemas);
	            persistencia.deletePersistente(listadoTemas);			    
			        
		}catch(Exception ex){ex.printStackTrace(); throw ex;}
	
	}
	
	// <<Metodos Auxiliares>>
	
	private void grabandoTemas(ListadoTemas listadoTemas,String[] nombresTemas, String[] idsTemas, Hashtable gruposDeLosTemas) throws Exception{
		
		try{
			 // Counts placeholder ids: a new topic must carry "-" plus the current count, e.g.
			 // "-1" first and then "-2".
			 int cont=1;
	         for(int i=0; i< nombresTemas.length;i++){
	        	
	        	 String idTema = idsTemas[i];
	        	 Tema tema = null;
	        	 Long  id_i_esimo_Tema = null;
	        	 // Example: with ids {"5","-1","7","-2"}, "5" and "7" are parsed and loaded, while
	        	 // "-1" and "-2" create topics and move cont to 2 and then 3. A placeholder out of
	        	 // order, such as "-2" first, goes to Long.valueOf and loads a topic by that
	        	 // number.
	        	 if (idTema.compareTo(new StringBuffer("-").append(cont).toString()) != 0){
	        		 
	        		 // El Temas Ya Existe, por lo tanto actualizamos si cambió el Nombre
	        		 id_i_esimo_Tema = Long.valueOf(idTema);
	        		 tema = (Tema) persistencia.getObjectoPorId("persistencia.dominio.Tema",id_i_esimo_Tema);
	        		 // An existing topic is only renamed, and only when the submitted name
	        		 // differs.
	        		 if (tema.getNombre().compareTo(nombresTemas[i]) != 0) tema.setNombre(nombresTemas[i]);
	        		
	        	 }
	        	 else{
	        		 
	        		 // El Tema es totalmente nuevo.
	        		 cont++;
	        		 tema = new Tema();
	        		 tema.setNombre(nombresTemas[i]);
	        		 // The topic is persisted before it is linked to the list, and its id is then
	        		 // used for the link lookup below.
	        		 persistencia.hacerPersistente(tema);
	        		 tema.setListadoTemas(listadoTemas);
	        		 id_i_esimo_Tema = tema.getId();
	        		 
	        	 }
	        	 // Por cada Tema, asociar los grupos involucrados
	        	 String[] idsGrupos = (String[]) gruposDeLosTemas.get(idTema);
	        	 for(int j=0;idsGrupos != null && j<idsGrupos.length;j++){
	        		 
	        		 Long id_j_esimo_Grupo = Long.valueOf(idsGrupos[j]);
	        		 // A link is created only if no TemaTratadoGrupo already joins this group and
	        		 // topic.
	        		 if (getTemaTratadoGrupo(id_j_esimo_Grupo,id_i_esimo_Tema) == null){
	        			 
	        			 // Si es nueva la asociacion, debe ser creada
	        			 
	        			 Grupo grupo = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo",id_j_esimo_Grupo);
	        			 TemaTratadoGrupo temaTratado = new TemaTratadoGrupo();
	        			 persistencia.hacerPersistente(temaTratado);
	        			 temaTratado.setGrupo(grupo);
	        			 temaTratado.setTema(tema);
	        			 
	        		 }
	        		 
	        	 }
		    }
			
		}catch(NumberFormatException e){	e.printStackTrace();throw e;}
		
		 catch(MyException e){	   e.printStackTrace();throw e;}
		 
		 catch(Exception e){	   e.printStackTrace();throw e;}
		
	}
	
	private void eliminandoAsociacionesViejasTemas(Long idListadoTema,String[] idsTemas, Hashtable gruposDeLosTemas) throws Exception{
	
		int cont = 1;
		Long id_i_esimo_Tema = null;
		
		try{
		
			// Eliminando las asociaciones viejas en TemaTratadoGrupo
			 
			if (idsTemas != null && gruposDeLosTemas != null){
				
				for(int i=0; i<idsTemas.length;i++){
		        	
			       	 String idTema = idsTemas[i];
			       	 // This uses the same placeholder counter as grabandoTemas, so both methods
			       	 // read the same ids as existing or new.
			       	 if (idTema.compareTo(new StringBuffer("-").append(cont).toString()) != 0){
			        		 
			        		// El Tema ya existe, se borran sus asociaciones con grupos no seleccionados
			        		id_i_esimo_Tema = Long.valueOf(idTema);       			
			       			String[] idsGrupos = (String[]) gruposDeLosTemas.get(idTema);
			       		    // A null group array deletes every link of this topic, since
			       		    // getObjetoEnArreglo then never matches.
			       		    borrandoTemaTratadoGrupo(id_i_esimo_Tema,idsGrupos);
			       	    }
			       	else cont++;
			    }
				     
			}
			 
			// Deletes the list's stored topics whose ids are not in idsTemas. With idsTemas null,
			// every topic of the list goes.
			borrandoTemas(idListadoTema,idsTemas);
			
		}catch(NumberFormatException e){ e.printStackTrace(); throw e; }
		 catch(Exception e) { e.printStackTrace(); throw e; }
	
	}
	
	// <<Metodos de Consultas Auxiliares>>

	private TemaTratadoGrupo getTemaTratadoGrupo(Long idGrupo, Long idTema) throws Exception{
		
		try{
			
			Vector resultado = null;
			String filtro = new StringBuffer("grupo.id == ").append(idGrupo).toString();
	        filtro = new StringBuffer(String.valueOf(filtro)).append(" & tema.id == ").append(idTema).toString();
		    resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TemaTratadoGrupo","",filtro,null);
		    // Any match means the link exists, and only the first result is returned.
		    if (resultado.isEmpty())  return null; 
		    else 	return (TemaTratadoGrupo) resultado.firstElement();
		    
	   }catch(Exception ex){ ex.printStackTrace(); throw ex; }
	
	}
	
	/**
	 * The match is by exact string content, so "07" does not match "7". A null array counts as no
	 * match.
	 */
	private boolean getObjetoEnArreglo(String objetoString, String[] arreglo){
	
		
		if (arreglo != null){
			
			for(int i=0; i< arreglo.length;i++){
	        	
	        	if (objetoString.compareTo(arreglo[i]) == 0)  return true;
	        	
			}
			
			return false;
			
		}else return false;
	
	}
	private void borrandoTemaTratadosSegunTema(Long idTema) throws Exception{
	
		try{
		
			String filtro = new StringBuffer("tema.id == ").append(idTema).toString();
	        // Deletes every TemaTratadoGrupo of this topic; it is used before a Tema is removed.
	        Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TemaTratadoGrupo","",filtro,null);
	        Iterator iter = resultado.iterator();
	        while (iter.hasNext()) {
	        	
	            TemaTratadoGrupo temaTratadoGrupo = (TemaTratadoGrupo) iter.next();
	            persistencia.deletePersistente(temaTratadoGrupo);
	            
	        }
	        
	    }catch(Exception ex){ ex.printStackTrace(); throw ex; }
	
	}
	private void borrandoTemas(Long idListadoTemas, String[] idsTemas) throws Exception{
		
	try{
			
			String filtro = new StringBuffer("listadoTemas.id == ").append(idListadoTemas).toString();
		    Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Tema","",filtro,null);
		    Iterator iter = resultado.iterator();
		    while (iter.hasNext()) {
		    	
		         Tema tema = (Tema) iter.next();
		         // The stored id is compared in its Long.toString form with the submitted strings.
		         if (!getObjetoEnArreglo(tema.getId().toString(),idsTemas)){
		        	
		        	 borrandoTemaTratadosSegunTema(tema.getId());
		        	 persistencia.deletePersistente(tema);
		         
		         }
		         
	        }
		 }catch(Exception ex){ ex.printStackTrace(); throw ex; }
		    
	}
	private void borrandoTemaTratadoGrupo(Long idTema, String[] idsGrupo) throws Exception{
		
		try{
			
			String filtro = new StringBuffer("tema.id == ").append(idTema).toString();
		    Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TemaTratadoGrupo","",filtro,null);
		    Iterator iter = resultado.iterator();
		    while (iter.hasNext()) {
		    	
		         TemaTratadoGrupo temaTratadoGrupo = (TemaTratadoGrupo) iter.next();
		         // Keeps only the links whose group id is among the submitted ones and deletes the
		         // rest of this topic's links.
		         if (!getObjetoEnArreglo(temaTratadoGrupo.getGrupo().getId().toString(),idsGrupo)){
		        	 
		        	 persistencia.deletePersistente(temaTratadoGrupo);
		        	 
		         }
		         
	        }
	    }catch(Exception ex){ ex.printStackTrace(); throw ex; }
		    
	}
	
}
