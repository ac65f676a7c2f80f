/* Funciones que llama el HTML que arman las paginas. */

function doRedirect(pagina) {
	window.location.href = pagina;
}

/* Evita volver con el boton "atras" a una pagina anterior de la sesion. */
function deshabilitaRetroceso() {
	window.history.forward();
}

function MM_openBrWindow(url, nombre, opciones) {
	window.open(url, nombre, opciones);
}

/* Menu del aula como texto o como iconos. */
function menuDispositivo(paginaAjax, tipo) {
	if (tipo == 'Icono')
		$("span[name='opcionMenu']").hide();
	else
		$("span[name='opcionMenu']").show();
}

function cambiarOpcionMenu(tipo, paginaAjax) {
	menuDispositivo(paginaAjax, tipo);
	$('#nav-texto-tab').toggleClass('active', tipo == 'Texto');
	$('#nav-iconos-tab').toggleClass('active', tipo == 'Icono');
	$('#actualizarValorSession').load(paginaAjax + '&tipoMenuElegido=' + tipo);
}

function MM_goToURL(destino, pagina) {
	window[destino].location = pagina;
	document.MM_returnValue = false;
}

/* Pasa el texto de los editores al campo ContenidoTexto del formulario. */
function copiarContenidoTexto(formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.ContenidoTexto.value = $(formulario).find('textarea').val();
}

/* Noticias, pizarron, FAQ...: guarda la comunicacion del editor. */
function agregandoComunicacion(nombreTitulo, nombreContenido, pagina, formulario) {
	if (!formulario.reportValidity())
		return;
	copiarContenidoTexto(formulario);
	formulario.action = pagina;
	formulario.submit();
}

/* Comunicacion rapida desde el inicio del aula. */
function mostrarModalComunicacionRapida(tipo) {
	$('#TipoComunicacion').val(tipo);
}

function enviarDatosComunicacionRapida(pagina) {
	var formulario = document.getElementById('formDatosComunicacionRapida');
	copiarContenidoTexto(formulario);
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#Ult_' + formulario.TipoComunicacion.value).replaceWith(html);
		$('#datosComunicacionRapida').modal('hide');
	});
	return false;
}

/* Va a la pagina dada enviando el formulario. */
function realizaSubmit(pagina, formulario) {
	formulario.action = pagina;
	formulario.submit();
}

/* Carga por AJAX el contenido de una ventana modal y la abre. De una pagina entera (las *_popup.jsp)
   toma solo su parte #contenido, con sus scripts: cabecera, pie y librerias ya estan en esta pagina. */
function cargarContenidoYAbrirModal(idContenido, pagina, idModal) {
	$.get(pagina, function(html) {
		var contenido = $($.parseHTML(html, true)).find('#contenido');
		$('#' + idContenido).html(contenido.length ? contenido.html() : html);
		$('#' + idModal).modal('show');
	});
}

/* Boton que muestra su progreso: no se lo puede volver a pulsar. */
function desactivarBoton(id) {
	var boton = document.getElementById(id);
	boton.disabled = true;
	$('#' + id + '_loading').show();
}

function ocultarMostrarAyuda(idDiv) {
	$('#' + idDiv).toggle();
}

/* Texto con entidades HTML (&oacute;...) como texto plano, para alert/confirm. */
function convertirHTMLToString(texto) {
	return $('<textarea/>').html(texto).val();
}

function quitarMensajeTop(id) {
	$('#' + id).remove();
}

/* Menu desplegable que lleva a la pagina dada mas el valor elegido. */
function MM_jumpMenuURL(pagina, destino, seleccion, restaurar) {
	window[destino].location = pagina + seleccion.options[seleccion.selectedIndex].value;
	if (restaurar)
		seleccion.selectedIndex = 0;
}

/* Editor de texto: sin CKEditor en la pagina queda el textarea; el campo oculto que va antes de el,
   que es el que lee el servidor, sigue a su texto. */
function reemplazarTextAreaPorCKEditor(nombreEditor, paginaGaleria, dialogoEmbeber, dialogoMatematica, idAulaOBarra) {
	if (window.CKEDITOR)
		CKEDITOR.replace(nombreEditor);
	var texto = $('#' + nombreEditor), oculto = texto.prev('input:hidden');
	oculto.val(texto.val());
	texto.on('input', function() { oculto.val(texto.val()); });
}

function reemplazarTextAreaPorCKEditorMail(nombreEditor, paginaGaleria, barra) {
	reemplazarTextAreaPorCKEditor(nombreEditor);
}

/* ---- Portada, ingreso, registro, inicio del campus, datos personales, inscripcion ---- */

/* Registro: el boton Enviar se habilita al aceptar los terminos. */
function checkboxAceptoTerminos() {
	document.getElementById('botton').disabled = !document.getElementById('terminos').checked;
}

/* Registro: muestra la lista de organizaciones del tipo elegido. */
function mostrarOrganizacionesRegistroPersona() {
	var tipo = document.getElementById('busquedaTipoAula').value;
	$("select[id^='busquedaFacultad_']").parent().hide();
	$('#busquedaFacultad_' + tipo).parent().show();
}

/* Registro: pregunta si el correo ya esta usado por otra cuenta. */
function verificandoDisponibilidadMail(paginaAjax) {
	$.get(paginaAjax, {verifEmail: $('#email').val()}, function(html) {
		$('#email_resultado_disponibilidad').replaceWith(html);
	});
}

/* Registro: controla los correos, la organizacion y el texto de la imagen; con el texto correcto
   envia el formulario, y el servidor vuelve a comparar el texto. */
function validarFormularioRegistroPersona(paginaCaptcha, paginaMail) {
	var formulario = document.getElementById('agregarPersonas');
	if (formulario.email.value != formulario.emailControl.value) {
		alert('Los correos ingresados no coinciden');
		return false;
	}
	var tipo = formulario.busquedaTipoAula.value;
	if (tipo != 'Ninguna' && formulario['busquedaFacultad_' + tipo].value == '') {
		alert('Seleccione la organizacion en la que desea inscribirse');
		return false;
	}
	$.get(paginaMail, {verifEmail: formulario.email.value}, function(html) {
		$('#email_resultado_disponibilidad').replaceWith(html);
		if ($('#controlMail').val() == 'invalido') {
			alert('El correo ingresado esta vinculado a otra cuenta');
			return;
		}
		$.get(paginaCaptcha, {valorcaptcha: formulario.valorcaptcha.value}, function(correcto) {
			if ($.trim(correcto) == 'true') {
				formulario.submit();
			} else
				$('#spancaptchaOK').html('El texto ingresado no coincide con el de la imagen');
		});
	});
	return false;
}

/* Inicio del campus: aviso mientras se cargan las aulas de un anio del historial. */
function mostrarAlertaTop() {
	$('#div-alerta-top').show();
	$(document).one('ajaxComplete', function() {
		$('#div-alerta-top').hide();
	});
}

/* Datos personales: el nombre de usuario solo lleva letras, numeros, punto, guion y guion bajo. */
function validarn(evento) {
	var tecla = evento.which || evento.keyCode;
	return tecla < 32 || /[A-Za-z0-9._-]/.test(String.fromCharCode(tecla));
}

/* Datos personales: pregunta si el nombre de usuario esta libre (y trae sugerencias). */
function verificandoDisponibilidad(paginaAjax) {
	var formulario = document.getElementById('perfil');
	$.get(paginaAjax, {login: formulario.login.value, apellido: formulario.apellido.value,
			nombres: formulario.nombres.value, nroDoc: formulario.nroDoc.value}, function(html) {
		$('#username_resultado_disponibilidad').replaceWith(html);
	});
}

/* Datos personales: toma el nombre de usuario sugerido. */
function asignarNombreUsr(nombre, paginaAjax) {
	document.getElementById('login').value = nombre;
	verificandoDisponibilidad(paginaAjax);
}

/* Datos personales: antes de guardar controla que el usuario y el correo nuevos esten libres. */
function VerificarUsuarioEmail(paginaAjax, loginActual, emailActual, idPersona) {
	var formulario = document.getElementById('perfil');
	if (formulario.login.value != loginActual && $('#controlUsr').val() == 'invalido') {
		alert('El nombre de usuario ingresado no es valido');
		return false;
	}
	if (formulario.email.value == emailActual)
		return true;
	$.get(paginaAjax, {verifEmail: formulario.email.value}, function(html) {
		$('#email_resultado_disponibilidad').replaceWith(html);
		if ($('#controlMail').val() == 'invalido')
			alert('El correo ingresado esta vinculado a otra cuenta');
		else
			formulario.submit();
	});
	return false;
}

/* Espacio de almacenamiento: la cantidad no puede pasar del limite dado (en su unidad). */
function controlMaxValorAlmacenamiento(idUnidad, limite, unidadLimite, idCantidad) {
	var factor = {KB: 1, MB: 1024, GB: 1048576};
	var cantidad = document.getElementById(idCantidad);
	var unidad = document.getElementById(idUnidad).value;
	if (cantidad.value * factor[unidad] > limite * factor[unidadLimite]) {
		alert('El valor maximo permitido es ' + limite + ' ' + unidadLimite);
		cantidad.value = Math.floor(limite * factor[unidadLimite] / factor[unidad]);
	}
}

/* Espacio de almacenamiento pedido: no puede ser menor que el que ya tiene. */
function controlMinValorAlmacenamiento(idUnidad, minimo, unidadMinimo, idCantidad) {
	var factor = {KB: 1, MB: 1024, GB: 1048576};
	var cantidad = document.getElementById(idCantidad);
	var unidad = document.getElementById(idUnidad).value;
	if (cantidad.value * factor[unidad] < minimo * factor[unidadMinimo]) {
		alert('El valor minimo es ' + minimo + ' ' + unidadMinimo);
		cantidad.value = Math.ceil(minimo * factor[unidadMinimo] / factor[unidad]);
	}
}

/* Reinicio de clave: mientras se envia el correo se muestra el aviso en lugar del boton. */
function enviarDatosReinicio() {
	$('#botonEnviar').hide();
	$('#dialogoCierre').show();
}

function enviarDatosReinicioAdminSolic() {
	enviarDatosReinicio();
}

/* Borra el texto de ayuda de un campo la primera vez que se lo pulsa. */
function limpiandoTexto(textoDefecto, campo) {
	if (campo.value == convertirHTMLToString(textoDefecto))
		campo.value = '';
}

/* Inscripcion On Line: el boton de la organizacion se habilita al elegir un aula. */
function habilitarBotonInscripcion(seleccion, idBoton) {
	document.getElementById(idBoton).disabled = (seleccion.value == '222');
}

/* Inscripcion On Line: va a la inscripcion del aula elegida en la lista de la organizacion. */
function actualizarValorBotonOculto(idOrganizacion, formulario, idSeleccion, pagina) {
	if (document.getElementById(idSeleccion).value == '222') {
		alert('Seleccione un aula');
		return;
	}
	formulario.Accion2.value = idOrganizacion;
	formulario.action = pagina;
	formulario.submit();
}

function mostrarOtrasOrganizaciones() {
	$('#otrasOrganizaciones').toggle();
}

/* Inscripcion On Line: controla la clave del aula y la comision elegida antes de inscribirse. */
function verificarCodigo(codigo, porComisiones, pagina, formulario) {
	if (codigo != '' && formulario.codigoInscripcion.value != codigo) {
		alert('La clave de inscripcion no es correcta');
		return;
	}
	if (porComisiones && $(formulario).find("input[name^='comisiones']:checked").length == 0) {
		alert('Seleccione una comision');
		return;
	}
	formulario.action = pagina;
	formulario.submit();
}

/* Inscripcion con el codigo de la clase: controla la comision elegida y confirma. */
function verificarCodigoInscripcionAgil(pagina, formulario) {
	var comisiones = $(formulario).find("input[name='comisiones']");
	if (comisiones.length > 0 && comisiones.filter(':checked').length == 0) {
		alert('Seleccione una comision');
		return;
	}
	formulario.action = pagina;
	formulario.submit();
}

/* ---- Solicitud de aulas, secretaria y administracion ---- */

/* ---- Herramientas del aula: comunicaciones, calendario, informacion, foros, materiales ---- */

/* Editor de un textarea: sin CKEditor en la pagina el textarea queda con el texto inicial. */
function createEditor(idTextArea, texto) {
	$('#' + idTextArea).val(texto);
	reemplazarTextAreaPorCKEditor(idTextArea);
}

/* Respuesta AJAX vacia (sesion vencida o error): avisa y devuelve true. */
function mostrarAdvertenciaAjax(respuesta, idDiv, mensaje) {
	if (respuesta != '')
		return false;
	alert(mensaje || 'No se pudo completar la operaci\u00f3n. Vuelva a ingresar al aula.');
	return true;
}

/* ---- Actividades, evaluaciones y calificaciones ---- */

/* Texto de un editor: el de CKEditor si esta cargado, si no el del textarea. */
function valorEditor(nombreEditor) {
	if (window.CKEDITOR && CKEDITOR.instances[nombreEditor])
		return CKEDITOR.instances[nombreEditor].getData();
	return $('#' + nombreEditor).val();
}

/* Muestra u oculta el editor del comentario o la descripcion opcional. */
function mostrarOcultarEditor(accion) {
	$('#EditarComentario').toggle(accion == 'mostrar');
	$('#nombreEnlace').attr('href', "javascript:mostrarOcultarEditor('" + (accion == 'mostrar' ? 'ocultar' : 'mostrar') + "')");
}

/* Ventana con la pagina dada (versiones de un archivo...). */
function abrirPaginaParametros(pagina, ancho, alto) {
	window.open(pagina, '_blank', 'width=' + ancho + ',height=' + alto + ',scrollbars=yes,resizable=yes');
}

/* Quita un adjunto. Con (idObjeto, idCampo) se marca para borrar al guardar el formulario;
   con (tipo, idFraseOPregunta, idArchivo) se quita de la pregunta que se esta editando. */
function eliminarAdjunto(tipo, id, idArchivo) {
	if (typeof id == 'string' && document.getElementById(id)) {
		$('#' + id).val('SI');
		$('#' + tipo).children().not('input:hidden').hide();
		return;
	}
	var formulario = document.getElementById('addPregunta');
	formulario.elimAdj.value = tipo;
	formulario.idFrasePreg.value = id;
	formulario.idArchivoElim.value = idArchivo || '';
	formulario.submit();
}

/* Prorroga: de una entrega a rehacer (actividades) o de un examen (con agregar: asignar o modificar). */
function enviandoDatosProrroga(pagina, agregar) {
	if (agregar === undefined) {
		$('#diaProrrogaAlumno').val($('#diaProrroga').val());
		$('#datosProrroga').modal('hide');
		guardarCalificacion($('#pagProrrogar').val() + '&' + $.param({idNotaProrrogar: $('#idNotaProrrogar').val(),
			diaProrrogaAlumno: $('#diaProrroga').val()}), $('#divActualizar').val());
		return;
	}
	window.location.href = $('#pagProrrogar').val() + '&' + $.param({idAlumno: $('#idAlumno').val(),
		diaIniProrrogaAlumno: $('#diaProrrogaIni').val(), diaFinProrrogaAlumno: $('#diaProrrogaFin').val(),
		accionProrroga: agregar ? 'Asignar' : 'Modificar'});
}

/* Datos generales de una evaluacion (sin argumento): duracion del examen temporizado y advertencia.
   Banco de preguntas (con el acceso): los filtros del tipo de evaluacion elegido. */
function mostrarDatos(accesoBD) {
	if (accesoBD === undefined) {
		$('#divTiempoDuracion').toggle($('#temporizar').is(':checked'));
		$('#divTiempoAdv').toggle($('#temporizar').is(':checked') || $('#entregaAutomatica').is(':checked'));
		return;
	}
	mostrarFiltrosBD(accesoBD);
}

/* PDF: la pagina lo genera y devuelve un enlace que se abre solo. */
function generarArchivoPdf(pagina) {
	$('#progresoImprimir').show();
	destinoArchivoPdf().load(pagina);
}

/* PDF con las respuestas del formulario dado (copia de un autoexamen). */
function generarArchivoPdfDeForm(pagina, idFormulario) {
	$('#progresoImprimir').show();
	$.post(pagina, $('#' + idFormulario).serialize(), function(html) {
		destinoArchivoPdf().html(html);
	});
}

function destinoArchivoPdf() {
	if (!$('#actualizarArchivoImprimir').length)
		$('body').append('<div id="actualizarArchivoImprimir" style="display:none"></div>');
	return $('#actualizarArchivoImprimir');
}

/* Preguntas aleatorias valen el puntaje que les toca. En la edicion de una pregunta segun su tipo
   (aleatoria u obligatoria); en el banco de preguntas (con su id) al tildarla para agregar. */
function cambiarPuntuacion(puntaje, idPregunta) {
	if (idPregunta !== undefined) {
		$('[name=puntuacion_' + idPregunta + ']').val($('[name=ImportarPreguntaEv' + idPregunta + ']').is(':checked') ? puntaje : '');
		return;
	}
	var aleatoria = $('#tipoPregAO').val() == 'pregAleatoria';
	if (aleatoria)
		$('#puntuacion').val(puntaje);
	$('#puntuacion').prop('readonly', aleatoria);
}

/* Internet Explorer no adjunta bien varios archivos a la vez. */
function alertaInternetExplorerAdjuntos() {
	if (document.documentMode)
		alert('Con Internet Explorer puede fallar el envio de archivos adjuntos: use otro navegador.');
}

/* ---- Contactos, correo, mensajeria, videoconferencias, estadisticas, grupos ---- */
/* Estadisticas del campus: busca las personas para el seguimiento y muestra el listado. */
function buscarUsuariosEstad(formulario, pagina) {
	if ($(formulario).find("input[name='tipoEstadPersona']:checked").length == 0) {
		alert('Seleccione el tipo de estadistica.');
		return;
	}
	$('#progreso').show();
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#tablaBusquedaUsuarios').html(html);
	});
}

/* Las fechas solo cuentan para los accesos (a aulas u organizaciones). */
function cambioEstadPersona(tipo) {
	$('#Fechas').toggle(tipo != 'AulasPersona');
}

/* Uso de herramientas: el anio solo se elige para las aulas historicas. */
function mostrarAnioHistorial_EstadHerram() {
	$('#select_anioHist').toggle($('#busquedaTipoAulaAH').val() == 'Historicas');
}

/* Actividades y foros de grupo: la casilla "Todos" tilda o destilda los grupos. */
function tildandoTodosCheckboxGrupos() {
	$("input[name='checkboxGruposDeLaActividad']").prop('checked', $("input[name='checkboxGruposDeLaActividadTildando']").prop('checked'));
}

function tildandoTodosCheckboxGruposForo() {
	tildandoTodosCheckboxGrupos();
}

/* Actividades de un grupo: la casilla "Todos" tilda o destilda los integrantes. */
function tildandoTodosCheckboxIntegrantes() {
	$("input[name='checkboxIntegrantesDelGrupo']").prop('checked', $("input[name='checkboxIntegrantesDelGrupoTildando']").prop('checked'));
}
