package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Videoconferencia implements ClaseDominio, PersistenceCapable
{
	private Long id;
	
	private String nombreMostrar;
	
	private String nombre;

	private byte[] descripcion;
	
	private byte[] urlSala;

	private String alcance;

	private boolean grabar;

	private Aula aula; // si le pertenece a un aula

	private Archivo archivo; // si tiene archivo

	private Timestamp fechaCreado;
	
	private Publicacion publicacion; // tiene la publicacion si tiene
	
	private Persona autor; //persona
	
	private Set moderadores; //set de personas moderando
	
	private Set participantes; //set de personas en la videoconferencia
	
	private Set compartir; //set de aulas donde se comparta la videoconferencia
	
	private Texto eventoFinalizacion; //texto opcional de evento de finalizacion
	
	//grabaciones
	private boolean verificarGrabacion;
	private boolean poseeGrabacion;
	private String nombreGrabacion;
	private int cantidadGrabaciones;
	private Set grabaciones; //set de archivos
	//repeticion
	private VideoRepeticion videoRepeticion;

	public Videoconferencia()
	{
		super();
		this.jdoSetalcance(this, null);
		this.jdoSetgrabar(this, false);
		this.jdoSetaula(this, null);
		this.jdoSetarchivo(this, null);
		this.jdoSetpublicacion(this, null);
		this.jdoSetmoderadores(this, new HashSet());
		this.jdoSetparticipantes(this, new HashSet());
		this.jdoSetcompartir(this, new HashSet());
		this.jdoSetverificarGrabacion(this, false);
		this.jdoSetposeeGrabacion(this, false);
		this.jdoSetnombreGrabacion(this, "");
		this.jdoSetcantidadGrabaciones(this, 0);
		this.jdoSetgrabaciones(this, new HashSet());
		this.jdoSetvideoRepeticion(this, null);
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id)
	{
		this.jdoSetid(this,id);
	}

	public Long getId()
	{
		return this.jdoGetid(this);
	}
	
	public String getNombre()
	{
		return this.jdoGetnombre(this);
	}
	
	public void setNombre(String nombre)
	{
		this.jdoSetnombre(this,nombre);
	}

	public String getDescripcion()
	{
		if (this.jdoGetdescripcion(this) == null) {
			return null;
		} else {
			return new String(this.jdoGetdescripcion(this));
		}
	}

	public void setDescripcion(String descripcion)
	{
		if (descripcion != null) {
			this.jdoSetdescripcion(this, descripcion.getBytes());
		} else {
			this.jdoSetdescripcion(this, null);
		}
	}
	
	public String getUrlSala()
	{
		if (this.jdoGeturlSala(this) == null) {
			return null;
		} else {
			return new String(this.jdoGeturlSala(this));
		}
	}

	public void setUrlSala(String urlSala)
	{
		if (urlSala != null) {
			this.jdoSeturlSala(this, urlSala.getBytes());
		} else {
			this.jdoSeturlSala(this, null);
		}
	}

	public String getAlcance()
	{
		return this.jdoGetalcance(this);
	}

	public void setAlcance(String alcance)
	{
		this.jdoSetalcance(this,alcance);
	}

	public Aula getAula()
	{
		return this.jdoGetaula(this);
	}

	public void setAula(Aula aula)
	{
		this.jdoSetaula(this,aula);
	}

	public Archivo getArchivo()
	{
		return this.jdoGetarchivo(this);
	}

	public void setArchivo(Archivo archivo)
	{
		this.jdoSetarchivo(this,archivo);
	}

	public Timestamp getFechaCreado()
	{
		return this.jdoGetfechaCreado(this);
	}

	public void setFechaCreado(Timestamp timestamp)
	{
		this.jdoSetfechaCreado(this,timestamp);
	}

	public Publicacion getPublicacion()
	{
		return this.jdoGetpublicacion(this);
	}

	public void setPublicacion(Publicacion publicacion)
	{
		this.jdoSetpublicacion(this,publicacion);
	}

	public Persona getAutor()
	{
		return this.jdoGetautor(this);
	}
	
	public void setAutor(Persona autor)
	{
		this.jdoSetautor(this,autor);
	}
	
	public Set getModeradores()
	{
		return this.jdoGetmoderadores(this);
	}
	
	public void setModeradores(Set moderadores)
	{
		this.jdoSetmoderadores(this,moderadores);
	}
	
	public Texto getEventoFinalizacion()
	{
		return this.jdoGeteventoFinalizacion(this);
	}
	
	public void setEventoFinalizacion(Texto texto)
	{
		this.jdoSeteventoFinalizacion(this,texto);
	}
		
	public String getNombreMostrar()
	{
		return this.jdoGetnombreMostrar(this);
	}
	
	public void setNombreMostrar(String nombreMostrar)
	{
		this.jdoSetnombreMostrar(this, nombreMostrar);
	}
	
	public Set getParticipantes()
	{
		return this.jdoGetparticipantes(this);
	}
	
	public void setParticipantes(Set participantes)
	{
		this.jdoSetparticipantes(this,participantes);
	}
	
	public Set getCompartir()
	{
		return this.jdoGetcompartir(this);
	}
	
	public void setCompartir(Set compartir)
	{
		this.jdoSetcompartir(this,compartir);
	}

	public boolean isGrabar()
	{
		return this.jdoGetgrabar(this);
	}
	
	public void setGrabar(boolean grabar)
	{
		this.jdoSetgrabar(this, grabar);
	}
	
	public boolean isPoseeGrabacion()
	{
		return this.jdoGetposeeGrabacion(this);
	}

	public void setPoseeGrabacion(boolean poseeGrabacion)
	{
		this.jdoSetposeeGrabacion(this,poseeGrabacion);
	}
	
	public String getNombreGrabacion()
	{
		return this.jdoGetnombreGrabacion(this);
	}
	
	public void setNombreGrabacion(String nombreGrabacion)
	{
		this.jdoSetnombreGrabacion(this,nombreGrabacion);
	}
	
	public boolean isVerificarGrabacion() {
		return this.jdoGetverificarGrabacion(this);
	}

	public void setVerificarGrabacion(boolean verificarGrabacion) {
		this.jdoSetverificarGrabacion(this,verificarGrabacion);
	}
	
	public VideoRepeticion getVideoRepeticion()
	{
		return this.jdoGetvideoRepeticion(this);
	}
	
	public void setVideoRepeticion(VideoRepeticion videoRepeticion)
	{
		this.jdoSetvideoRepeticion(this, videoRepeticion);
	}
	
	public int getCantidadGrabaciones() {
		return this.jdoGetcantidadGrabaciones(this);
	}

	public void setCantidadGrabaciones(int cantidadGrabaciones) {
		this.jdoSetcantidadGrabaciones(this,cantidadGrabaciones);
	}
	
	public Set getGrabaciones()
	{
		return this.jdoGetgrabaciones(this);
	}
	
	public void setGrabaciones(Set grabaciones)
	{
		this.jdoSetgrabaciones(this,grabaciones);
	}

	/*
	 * Fields getters and setters - generated - DO NOT EDIT!
	 */
	private static final String	jdoGetalcance(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.alcance;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.alcance;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 0))
			return jdoInstance.alcance;
		else
			return jdoSM.getStringField(jdoInstance, jdoInheritedFieldCount + 0, jdoInstance.alcance);
	}
	private static final void jdoSetalcance(final Videoconferencia jdoInstance, final String alcance)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.alcance = alcance;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.alcance = alcance;
			return;
		}
			
		jdoSM.setStringField(jdoInstance, jdoInheritedFieldCount + 0, jdoInstance.alcance, alcance);
	}
	private static final Archivo	jdoGetarchivo(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.archivo;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 1))
			return jdoInstance.archivo;
		else
			return (Archivo)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 1, jdoInstance.archivo);
	}

	private static final void jdoSetarchivo(final Videoconferencia jdoInstance, final Archivo archivo)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.archivo = archivo;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 1, jdoInstance.archivo, archivo);
	}
	
	private static final Aula	jdoGetaula(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.aula;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 2))
			return jdoInstance.aula;
		else
			return (Aula)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 2, jdoInstance.aula);
	}
	private static final void jdoSetaula(final Videoconferencia jdoInstance, final Aula aula)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.aula = aula;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 2, jdoInstance.aula, aula);
	}
	private static final Persona jdoGetautor(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.autor;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 3))
			return jdoInstance.autor;
		else
			return (Persona)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 3, jdoInstance.autor);
	}
	private static final void jdoSetautor(final Videoconferencia jdoInstance, final Persona autor)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.autor = autor;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 3, jdoInstance.autor, autor);
	}
	private static final int	jdoGetcantidadGrabaciones(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.cantidadGrabaciones;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.cantidadGrabaciones;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 4))
			return jdoInstance.cantidadGrabaciones;
		else
			return jdoSM.getIntField(jdoInstance, jdoInheritedFieldCount + 4, jdoInstance.cantidadGrabaciones);
	}
	private static final void jdoSetcantidadGrabaciones(final Videoconferencia jdoInstance, final int cantidadGrabaciones)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.cantidadGrabaciones = cantidadGrabaciones;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.cantidadGrabaciones = cantidadGrabaciones;
			return;
		}
			
		jdoSM.setIntField(jdoInstance, jdoInheritedFieldCount + 4, jdoInstance.cantidadGrabaciones, cantidadGrabaciones);
	}
	private static final Set	jdoGetcompartir(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.compartir;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 5))
			return jdoInstance.compartir;
		else
			return (Set)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 5, jdoInstance.compartir);
	}
	private static final void jdoSetcompartir(final Videoconferencia jdoInstance, final Set compartir)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.compartir = compartir;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 5, jdoInstance.compartir, compartir);
	}
	private static final byte[]	jdoGetdescripcion(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.descripcion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 6))
			return jdoInstance.descripcion;
		else
			return (byte[])jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 6, jdoInstance.descripcion);
	}
	private static final void jdoSetdescripcion(final Videoconferencia jdoInstance, final byte[] descripcion)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.descripcion = descripcion;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 6, jdoInstance.descripcion, descripcion);
	}
	private static final Texto	jdoGeteventoFinalizacion(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.eventoFinalizacion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 7))
			return jdoInstance.eventoFinalizacion;
		else
			return (Texto)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 7, jdoInstance.eventoFinalizacion);
	}
	private static final void jdoSeteventoFinalizacion(final Videoconferencia jdoInstance, final Texto eventoFinalizacion)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.eventoFinalizacion = eventoFinalizacion;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 7, jdoInstance.eventoFinalizacion, eventoFinalizacion);
	}
	private static final Timestamp	jdoGetfechaCreado(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.fechaCreado;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.fechaCreado;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 8))
			return jdoInstance.fechaCreado;
		else
			return (Timestamp)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 8, jdoInstance.fechaCreado);
	}
	private static final void jdoSetfechaCreado(final Videoconferencia jdoInstance, final Timestamp fechaCreado)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.fechaCreado = fechaCreado;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.fechaCreado = fechaCreado;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 8, jdoInstance.fechaCreado, fechaCreado);
	}
	private static final Set	jdoGetgrabaciones(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.grabaciones;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 9))
			return jdoInstance.grabaciones;
		else
			return (Set)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 9, jdoInstance.grabaciones);
	}
	private static final void jdoSetgrabaciones(final Videoconferencia jdoInstance, final Set grabaciones)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.grabaciones = grabaciones;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 9, jdoInstance.grabaciones, grabaciones);
	}
	private static final boolean	jdoGetgrabar(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.grabar;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.grabar;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 10))
			return jdoInstance.grabar;
		else
			return jdoSM.getBooleanField(jdoInstance, jdoInheritedFieldCount + 10, jdoInstance.grabar);
	}
	private static final void jdoSetgrabar(final Videoconferencia jdoInstance, final boolean grabar)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.grabar = grabar;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.grabar = grabar;
			return;
		}
			
		jdoSM.setBooleanField(jdoInstance, jdoInheritedFieldCount + 10, jdoInstance.grabar, grabar);
	}
	private static final Long	jdoGetid(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.id;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.id;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 11))
			return jdoInstance.id;
		else
			return (Long)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 11, jdoInstance.id);
	}
	private static final void jdoSetid(final Videoconferencia jdoInstance, final Long id)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.id = id;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.id = id;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 11, jdoInstance.id, id);
	}
	private static final Set	jdoGetmoderadores(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.moderadores;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 12))
			return jdoInstance.moderadores;
		else
			return (Set)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 12, jdoInstance.moderadores);
	}
	private static final void jdoSetmoderadores(final Videoconferencia jdoInstance, final Set moderadores)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.moderadores = moderadores;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 12, jdoInstance.moderadores, moderadores);
	}
	private static final String	jdoGetnombre(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.nombre;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.nombre;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 13))
			return jdoInstance.nombre;
		else
			return jdoSM.getStringField(jdoInstance, jdoInheritedFieldCount + 13, jdoInstance.nombre);
	}
	private static final void jdoSetnombre(final Videoconferencia jdoInstance, final String nombre)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.nombre = nombre;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.nombre = nombre;
			return;
		}
			
		jdoSM.setStringField(jdoInstance, jdoInheritedFieldCount + 13, jdoInstance.nombre, nombre);
	}
	private static final String	jdoGetnombreGrabacion(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.nombreGrabacion;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.nombreGrabacion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 14))
			return jdoInstance.nombreGrabacion;
		else
			return jdoSM.getStringField(jdoInstance, jdoInheritedFieldCount + 14, jdoInstance.nombreGrabacion);
	}
	private static final void jdoSetnombreGrabacion(final Videoconferencia jdoInstance, final String nombreGrabacion)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.nombreGrabacion = nombreGrabacion;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.nombreGrabacion = nombreGrabacion;
			return;
		}
			
		jdoSM.setStringField(jdoInstance, jdoInheritedFieldCount + 14, jdoInstance.nombreGrabacion, nombreGrabacion);
	}
	private static final String	jdoGetnombreMostrar(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.nombreMostrar;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.nombreMostrar;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 15))
			return jdoInstance.nombreMostrar;
		else
			return jdoSM.getStringField(jdoInstance, jdoInheritedFieldCount + 15, jdoInstance.nombreMostrar);
	}
	private static final void jdoSetnombreMostrar(final Videoconferencia jdoInstance, final String nombreMostrar)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.nombreMostrar = nombreMostrar;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.nombreMostrar = nombreMostrar;
			return;
		}
			
		jdoSM.setStringField(jdoInstance, jdoInheritedFieldCount + 15, jdoInstance.nombreMostrar, nombreMostrar);
	}
	private static final Set	jdoGetparticipantes(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.participantes;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 16))
			return jdoInstance.participantes;
		else
			return (Set)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 16, jdoInstance.participantes);
	}
	private static final void jdoSetparticipantes(final Videoconferencia jdoInstance, final Set participantes)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.participantes = participantes;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 16, jdoInstance.participantes, participantes);
	}
	private static final boolean	jdoGetposeeGrabacion(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.poseeGrabacion;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.poseeGrabacion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 17))
			return jdoInstance.poseeGrabacion;
		else
			return jdoSM.getBooleanField(jdoInstance, jdoInheritedFieldCount + 17, jdoInstance.poseeGrabacion);
	}
	private static final void jdoSetposeeGrabacion(final Videoconferencia jdoInstance, final boolean poseeGrabacion)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.poseeGrabacion = poseeGrabacion;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.poseeGrabacion = poseeGrabacion;
			return;
		}
			
		jdoSM.setBooleanField(jdoInstance, jdoInheritedFieldCount + 17, jdoInstance.poseeGrabacion, poseeGrabacion);
	}
	private static final Publicacion	jdoGetpublicacion(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.publicacion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 18))
			return jdoInstance.publicacion;
		else
			return (Publicacion)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 18, jdoInstance.publicacion);
	}
	private static final void jdoSetpublicacion(final Videoconferencia jdoInstance, final Publicacion publicacion)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.publicacion = publicacion;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 18, jdoInstance.publicacion, publicacion);
	}
	private static final byte[]	jdoGeturlSala(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.urlSala;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 19))
			return jdoInstance.urlSala;
		else
			return (byte[])jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 19, jdoInstance.urlSala);
	}
	private static final void jdoSeturlSala(final Videoconferencia jdoInstance, final byte[] urlSala)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.urlSala = urlSala;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 19, jdoInstance.urlSala, urlSala);
	}
	private static final boolean	jdoGetverificarGrabacion(final Videoconferencia jdoInstance)
	{
		if (READ_WRITE_OK >= jdoInstance.jdoFlags)
			return jdoInstance.verificarGrabacion;
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.verificarGrabacion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 20))
			return jdoInstance.verificarGrabacion;
		else
			return jdoSM.getBooleanField(jdoInstance, jdoInheritedFieldCount + 20, jdoInstance.verificarGrabacion);
	}
	private static final void jdoSetverificarGrabacion(final Videoconferencia jdoInstance, final boolean verificarGrabacion)
	{
		if (READ_WRITE_OK == jdoInstance.jdoFlags) {
			jdoInstance.verificarGrabacion = verificarGrabacion;
			return;
		}
			
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.verificarGrabacion = verificarGrabacion;
			return;
		}
			
		jdoSM.setBooleanField(jdoInstance, jdoInheritedFieldCount + 20, jdoInstance.verificarGrabacion, verificarGrabacion);
	}
	private static final VideoRepeticion	jdoGetvideoRepeticion(final Videoconferencia jdoInstance)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null)
			return jdoInstance.videoRepeticion;
		if (jdoSM.isLoaded(jdoInstance, jdoInheritedFieldCount + 21))
			return jdoInstance.videoRepeticion;
		else
			return (VideoRepeticion)jdoSM.getObjectField(jdoInstance, jdoInheritedFieldCount + 21, jdoInstance.videoRepeticion);
	}
	private static final void jdoSetvideoRepeticion(final Videoconferencia jdoInstance, final VideoRepeticion videoRepeticion)
	{
		final StateManager jdoSM = jdoInstance.jdoStateManager;
		if (jdoSM == null) {
			jdoInstance.videoRepeticion = videoRepeticion;
			return;
		}
			
		jdoSM.setObjectField(jdoInstance, jdoInheritedFieldCount + 21, jdoInstance.videoRepeticion, videoRepeticion);
	}
	/* ---------------------------------------------------------------------- */
	/* Fields Added to support PersistenceCapable - DO NOT EDIT */
	/* ---------------------------------------------------------------------- */
	protected transient StateManager	jdoStateManager;
	protected transient byte			jdoFlags;
	private final static int			jdoInheritedFieldCount;
	private final static String[]				jdoFieldNames;
	private final static Class[]					jdoFieldTypes;
	private final static byte[]					jdoFieldFlags;
	private final static Class					jdoPersistenceCapableSuperclass;
	static {
		jdoInheritedFieldCount = 0;
		jdoFieldNames = new String[] {
				"alcance", "archivo", "aula", "autor",
				"cantidadGrabaciones", "compartir", "descripcion",
				"eventoFinalizacion", "fechaCreado", "grabaciones",
				"grabar", "id", "moderadores", "nombre",
				"nombreGrabacion", "nombreMostrar", "participantes",
				"poseeGrabacion", "publicacion", "urlSala",
				"verificarGrabacion", "videoRepeticion" };
		jdoFieldTypes = new Class[] {
				sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("persistencia.dominio.Archivo"),
				sunjdo$classForName$("persistencia.dominio.Aula"),
				sunjdo$classForName$("persistencia.dominio.Persona"), int.class,
				sunjdo$classForName$("java.util.Set"),
				sunjdo$classForName$("[B"),
				sunjdo$classForName$("persistencia.dominio.Texto"),
				sunjdo$classForName$("java.sql.Timestamp"),
				sunjdo$classForName$("java.util.Set"), boolean.class,
				sunjdo$classForName$("java.lang.Long"),
				sunjdo$classForName$("java.util.Set"),
				sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("java.util.Set"), boolean.class,
				sunjdo$classForName$("persistencia.dominio.Publicacion"),
				sunjdo$classForName$("[B"), boolean.class,
				sunjdo$classForName$("persistencia.dominio.VideoRepeticion") };
		jdoFieldFlags = new byte[] { 21, 26, 26, 26, 21, 26, 26, 26, 21, 26,
				21, 21, 26, 21, 21, 21, 26, 21, 26, 26, 21, 26 };
		jdoPersistenceCapableSuperclass = null;
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.Videoconferencia"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new Videoconferencia());
	}
	/* ---------------------------------------------------------------------- */
	/* Methods Added to support PersistenceCapable - DO NOT EDIT */
	/* ---------------------------------------------------------------------- */
	public final void jdoReplaceFlags()
	{
		if (jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
	}
	public final boolean jdoIsPersistent()
	{
		return jdoStateManager == null ? false : jdoStateManager
				.isPersistent(this);
	}
	public final boolean jdoIsTransactional()
	{
		return jdoStateManager == null ? false : jdoStateManager
				.isTransactional(this);
	}
	public final boolean jdoIsNew()
	{
		return jdoStateManager == null ? false : jdoStateManager.isNew(this);
	}
	public final boolean jdoIsDeleted()
	{
		return jdoStateManager == null ? false : jdoStateManager.isDeleted(this);
	}
	public final boolean jdoIsDirty()
	{
		return jdoStateManager == null ? false : jdoStateManager.isDirty(this);
	}
	public final void jdoMakeDirty(final String fieldName)
	{
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldName);
	}
	public final Object jdoGetObjectId()
	{
		return jdoStateManager != null ? jdoStateManager.getObjectId(this) : null;
	}
	public final Object jdoGetTransactionalObjectId()
	{
		return jdoStateManager != null ? jdoStateManager
				.getTransactionalObjectId(this) : null;
	}
	public final PersistenceManager jdoGetPersistenceManager()
	{
		return jdoStateManager != null ? jdoStateManager
				.getPersistenceManager(this) : null;
	}
	protected final void jdoPreSerialize()
	{
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}
	public synchronized final void jdoReplaceStateManager(final StateManager sm)
	{
		if (jdoStateManager != null)
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
	public void jdoCopyFields(final Object obj, final int[] fieldNumbers)
	{
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof Videoconferencia))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		final Videoconferencia other = (Videoconferencia)obj;
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoCopyField(other, fieldNumbers[i]);
	}
	protected final void jdoCopyField(final Videoconferencia obj, final int index)
	{
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.alcance = obj.alcance;
			return;
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.archivo = obj.archivo;
			return;
		case 2:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.aula = obj.aula;
			return;
		case 3:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.autor = obj.autor;
			return;
		case 4:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.cantidadGrabaciones = obj.cantidadGrabaciones;
			return;
		case 5:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.compartir = obj.compartir;
			return;
		case 6:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.descripcion = obj.descripcion;
			return;
		case 7:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.eventoFinalizacion = obj.eventoFinalizacion;
			return;
		case 8:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.fechaCreado = obj.fechaCreado;
			return;
		case 9:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.grabaciones = obj.grabaciones;
			return;
		case 10:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.grabar = obj.grabar;
			return;
		case 11:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.id = obj.id;
			return;
		case 12:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.moderadores = obj.moderadores;
			return;
		case 13:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.nombre = obj.nombre;
			return;
		case 14:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.nombreGrabacion = obj.nombreGrabacion;
			return;
		case 15:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.nombreMostrar = obj.nombreMostrar;
			return;
		case 16:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.participantes = obj.participantes;
			return;
		case 17:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.poseeGrabacion = obj.poseeGrabacion;
			return;
		case 18:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.publicacion = obj.publicacion;
			return;
		case 19:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.urlSala = obj.urlSala;
			return;
		case 20:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.verificarGrabacion = obj.verificarGrabacion;
			return;
		case 21:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.videoRepeticion = obj.videoRepeticion;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}
	public final void jdoProvideFields(final int[] fieldNumbers)
	{
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoProvideField(fieldNumbers[i]);
	}
	public void jdoProvideField(final int index)
	{
		final StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, index, this.alcance);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.archivo);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.aula);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.autor);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedIntField(this, index, this.cantidadGrabaciones);
			return;
		case 5:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.compartir);
			return;
		case 6:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.descripcion);
			return;
		case 7:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.eventoFinalizacion);
			return;
		case 8:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.fechaCreado);
			return;
		case 9:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.grabaciones);
			return;
		case 10:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedBooleanField(this, index, this.grabar);
			return;
		case 11:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.id);
			return;
		case 12:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.moderadores);
			return;
		case 13:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, index, this.nombre);
			return;
		case 14:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, index, this.nombreGrabacion);
			return;
		case 15:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, index, this.nombreMostrar);
			return;
		case 16:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.participantes);
			return;
		case 17:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedBooleanField(this, index, this.poseeGrabacion);
			return;
		case 18:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.publicacion);
			return;
		case 19:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.urlSala);
			return;
		case 20:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedBooleanField(this, index, this.verificarGrabacion);
			return;
		case 21:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, this.videoRepeticion);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}
	protected static final Class sunjdo$classForName$(final String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	protected static int jdoGetManagedFieldCount()
	{
		return 22 + jdoInheritedFieldCount;
	}
	public void jdoReplaceField(final int index)
	{
		final StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.alcance = sm.replacingStringField(this, index);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.archivo = (Archivo)sm.replacingObjectField(this, index);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.aula = (Aula)sm.replacingObjectField(this, index);
			return;
		case 3:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.autor = (Persona)sm.replacingObjectField(this, index);
			return;
		case 4:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.cantidadGrabaciones = sm.replacingIntField(this, index);
			return;
		case 5:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.compartir = (Set)sm.replacingObjectField(this, index);
			return;
		case 6:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.descripcion = (byte[])sm.replacingObjectField(this, index);
			return;
		case 7:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.eventoFinalizacion = (Texto)sm.replacingObjectField(this, index);
			return;
		case 8:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.fechaCreado = (Timestamp)sm.replacingObjectField(this, index);
			return;
		case 9:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.grabaciones = (Set)sm.replacingObjectField(this, index);
			return;
		case 10:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.grabar = sm.replacingBooleanField(this, index);
			return;
		case 11:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = (Long)sm.replacingObjectField(this, index);
			return;
		case 12:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.moderadores = (Set)sm.replacingObjectField(this, index);
			return;
		case 13:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombre = sm.replacingStringField(this, index);
			return;
		case 14:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombreGrabacion = sm.replacingStringField(this, index);
			return;
		case 15:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombreMostrar = sm.replacingStringField(this, index);
			return;
		case 16:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.participantes = (Set)sm.replacingObjectField(this, index);
			return;
		case 17:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.poseeGrabacion = sm.replacingBooleanField(this, index);
			return;
		case 18:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.publicacion = (Publicacion)sm.replacingObjectField(this, index);
			return;
		case 19:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.urlSala = (byte[])sm.replacingObjectField(this, index);
			return;
		case 20:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.verificarGrabacion = sm.replacingBooleanField(this, index);
			return;
		case 21:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.videoRepeticion = (VideoRepeticion)sm.replacingObjectField(this, index);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}
	public final void jdoReplaceFields(final int[] fieldNumbers)
	{
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoReplaceField(fieldNumbers[i]);
	}
	protected void jdoCopyKeyFieldsFromObjectId(final Object arg1)
	{
	}
	public Object jdoNewObjectIdInstance()
	{
		return null;
	}
	public void jdoCopyKeyFieldsToObjectId(final Object arg1)
	{
	}
	public void jdoCopyKeyFieldsFromObjectId(final ObjectIdFieldConsumer fc,
			final Object oid)
	{
	}
	public Object jdoNewObjectIdInstance(final String arg1)
	{
		return null;
	}
	public void jdoCopyKeyFieldsToObjectId(final ObjectIdFieldSupplier fs,
			final Object oid)
	{
	}
	public PersistenceCapable jdoNewInstance(final StateManager sm)
	{
		final Videoconferencia result = new Videoconferencia();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(final StateManager sm,
			final Object oid)
	{
		final Videoconferencia result = new Videoconferencia();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
}
