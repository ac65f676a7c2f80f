/* Comunicaciones del aula (noticias, pizarron, FAQ, anotador) y calendario. */

/* Muestra u oculta el formulario para comentar o el listado de comentarios. */
function mostrarComentar(idDiv) {
	$('#' + idDiv).toggle();
}

/* Guarda el comentario por AJAX y redibuja la comunicacion o el comentario al que responde. */
function guardarComentario(formulario, idComentario, pagina, idDivActualizar, tipoComunicacion) {
	if ($.trim($(formulario).find('textarea').val()) == '') {
		alert('Escriba el comentario.');
		return;
	}
	$.post(pagina, $(formulario).serialize() + '&TipoComunicacion=' + tipoComunicacion, function(html) {
		$('#' + idDivActualizar).replaceWith(html);
		$('#Comentarios_' + idComentario).show();
	});
}

/* Elimina o recupera un comentario por AJAX y redibuja su padre. */
function enviarAccionComentario(pagina, idDivActualizar, tipoComunicacion, accion) {
	if (!confirm('\u00bfDesea ' + accion + '?'))
		return;
	$.post(pagina + '&TipoComunicacion=' + tipoComunicacion, function(html) {
		$('#' + idDivActualizar).replaceWith(html);
	});
}

/* Al salir del titulo pasa al editor de texto, si hay un CKEditor. */
function foco_editor() {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			return CKEDITOR.instances[editor].focus();
}

/* Muestra las fechas de publicacion que pide el tipo de visualizacion elegido. */
function mostrarFechasCompletar() {
	var tipo = $('#tipoVisualizacion').val();
	$('#divFechaInicio').toggle(tipo == 'FECHAS_INICIO_FIN' || tipo == 'DESDE_FECHA');
	$('#divFechaFin').toggle(tipo == 'FECHAS_INICIO_FIN' || tipo == 'HASTA_FECHA');
}

/* Vista previa del titulo y el texto del editor en una ventana nueva. */
function vistaPreliminar(pagina, tipo) {
	var formulario = $("input[name='tituloprevio']").closest('form')[0];
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.tituloprevio.value = formulario.TituloTexto ? formulario.TituloTexto.value : 'undefined';
	formulario.contenidoprevio.value = $(formulario).find('textarea').val();
	var accion = formulario.action, destino = formulario.target;
	formulario.action = pagina;
	formulario.target = '_blank';
	formulario.submit();
	formulario.action = accion;
	formulario.target = destino;
}

/* ---- Calendario ---- */

/* Abre para modificar el evento que pide la direccion (idTexto), al llegar desde el mini calendario. */
function modificarEvento(pagina) {
	var parametros = new URLSearchParams(window.location.search);
	if (parametros.get('idTexto') && !parametros.get('Accion'))
		irModificarCalendarioCompleto('', pagina + '&idTexto=' + parametros.get('idTexto'));
}

/* Carga el formulario del evento debajo del calendario completo. */
function irModificarCalendarioCompleto(idModal, pagina) {
	$(idModal).modal('hide');
	$('#agregarModificarEvento').load(pagina, function() {
		location.hash = 'agEvento';
	});
}

/* Desde el mini calendario va al calendario completo, que abre el evento. */
function irModificarCalendarioMini(idModal, paginaCalendario, paginaModificar) {
	$(idModal).modal('hide');
	window.location.href = paginaCalendario;
}

function cancelarEvento() {
	$('#agregarModificarEvento').empty();
}

function verificandoEventoAgregar(nombreTitulo, nombreContenido, pagina, formulario) {
	agregandoComunicacion(nombreTitulo, nombreContenido, pagina, formulario);
}

/* Evento periodico: pregunta que eventos de la serie se modifican. */
function abrirModalModificar(nombreTitulo, pagina) {
	$('#modif_valorDefTit').val(nombreTitulo);
	$('#modif_pag').val(pagina);
	$('#Datos_Modificacion').modal('show');
}

function modificarEventoRepeticion(tipo) {
	var formulario = document.getElementById('editor');
	$(formulario).append($('<input type="hidden" name="TipoModificacion"/>').val(tipo));
	$('#Datos_Modificacion').modal('hide');
	agregandoComunicacion($('#modif_valorDefTit').val(), '', $('#modif_pag').val(), formulario);
}

/* Elimina un evento; si es periodico pregunta antes que eventos de la serie. */
function abrirModalEliminar(periodico, invoca, pagina, idModal) {
	if (!periodico) {
		if (confirm('\u00bfDesea eliminar el evento?'))
			eliminarEventoCalendario(invoca, pagina, idModal);
		return;
	}
	$('#elim_pag').val(pagina);
	$('#elim_invoca').val(invoca);
	$('#elim_ventModal').val(idModal);
	$(idModal).modal('hide');
	$('#Datos_Eliminacion').modal('show');
}

function eliminarEventoRepeticion(tipo) {
	$('#Datos_Eliminacion').modal('hide');
	eliminarEventoCalendario($('#elim_invoca').val(), $('#elim_pag').val() + '&TipoEliminacion=' + tipo, $('#elim_ventModal').val());
}

/* El mini calendario se redibuja por AJAX; el calendario completo se vuelve a cargar. */
function eliminarEventoCalendario(invoca, pagina, idModal) {
	if (invoca == 'EliminarCalMinimo') {
		$(idModal).modal('hide');
		actualizarCalendario(pagina);
	} else
		window.location.href = pagina;
}

/* Mini calendario: lo redibuja con el mes, el anio y la vista del formulario. */
function actualizarCalendario(pagina) {
	$.post(pagina, $('#calend').serialize(), function(html) {
		$('.modal-backdrop').remove();
		$('body').removeClass('modal-open');
		$('#calendario_menu').replaceWith(html);
	});
}

/* Mini calendario: agrega el evento de la ventana de datos y redibuja el calendario. */
function crearEventoRapido(pagina) {
	var formulario = document.getElementById('modalDatosEvento');
	if (!formulario.reportValidity())
		return;
	$('#ventanaModalDatosAgregarEvento').modal('hide');
	actualizarCalendario(pagina + '&' + $(formulario).serialize());
}

/* Muestra la fecha de fin cuando el evento tiene plazo. */
function mostrarDatosEvento() {
	$('#fechaFinEv').toggle($("input[type='checkbox'][name='plazoEvento']").is(':checked'));
}

/* Muestra los datos de la repeticion segun el tipo elegido (nunca, dias, semanas, meses). */
function mostrarDatosEventoRepeticion(tipo) {
	$('#datosEventoRepeticion').toggle(tipo != 'nunca');
	$('#EventoRepSem').toggle(tipo == 'semanas');
	$('#nombreRep').html({dias: 'd&iacute;as', semanas: 'semanas', meses: 'meses'}[tipo] || '');
}

/* La repeticion termina tras una cantidad de repeticiones o en una fecha. */
function habilitarFinalizacionRepeticion(tipo) {
	$("input[name='cantRepeticiones']").prop('disabled', tipo != 'XRepeticiones');
	$("input[name='fechaLimiteRepeticion']").prop('disabled', tipo != 'FechaLimite');
}

/* Resumen de la repeticion elegida. */
function actualizarMsj() {
	var tipo = $("input[name='tipoRepeticion']:checked").val();
	if (!tipo || tipo == 'Nunca') {
		$('#infoRepeticion').text('');
		return;
	}
	var texto = 'Cada ' + $('#repiteCada').val() + ' ' + $('#nombreRep').text();
	if (tipo == 'Semana')
		texto += ': ' + $('#EventoRepSem input:checked').map(function() { return this.title; }).get().join(', ');
	if ($("input[name='tipoFinalizacion']:checked").val() == 'FechaLimite')
		texto += ', hasta el ' + $("input[name='fechaLimiteRepeticion']").val();
	else
		texto += ', ' + $("input[name='cantRepeticiones']").val() + ' veces';
	$('#infoRepeticion').text(texto);
}

/* La repeticion empieza el dia del evento. */
function actualizarFechaInicioEvRep() {
	$("input[name='fechaInicioRepeticion']").val($("input[name='FechaEventoInicio']").val().split(' ')[0]);
}

/* Antes de cargar otro formulario de evento quita el editor del anterior, si lo hay. */
function removeEditor() {
	if (window.CKEDITOR && $('#existeCKEditor').val() == 'true')
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].destroy();
}

/* Vuelve a la pagina del calendario con los calendarios de la lista (aulaVer), los tildados
   (tipoCalendario) y el color de cada uno (c_nombre), en el anio, mes, dia y vista que se ven. */
function actualizarVistaCalendarioyColores(pagina) {
	var formulario = $('#comunicacionTop');
	var agregar = function(nombre, valor) {
		formulario.append($('<input type="hidden"/>').attr('name', nombre).val(valor));
	};
	$("input[id='tipoCalendario']").each(function() {
		agregar('aulaVer', this.name);
		if (this.checked)
			agregar('tipoCalendario', this.name);
		var rgb = ($(document.getElementById('c_' + this.name)).css('background-color') || '').match(/\d+/g);
		if (rgb)
			agregar('c_' + this.name, $.map(rgb.slice(0, 3), function(n) { return ('0' + parseInt(n).toString(16)).slice(-2); }).join('').toUpperCase());
	});
	$.each(['Anio', 'Mes', 'Dia', 'vistaCal'], function(i, nombre) {
		agregar(nombre, $('#' + nombre).val());
	});
	if (pagina)
		formulario.attr('action', pagina);
	formulario.submit();
}

/* Calendarios a ver: tilda o destilda los de la lista. */
function seleccionarCalendarios(casilla, nombres) {
	for (var i = 0; i < nombres.length; i++)
		$("input[name='" + nombres[i] + "']").prop('checked', casilla.checked);
	actualizarVistaCalendarioyColores();
}

function seleccionarTodosCalendarios() {
	var marcado = $("input[name='Todos']").prop('checked');
	$("input[id='tipoCalendario'], input[id='Todos_tipoCalendario']").prop('checked', marcado);
	actualizarVistaCalendarioyColores();
}

/* Tilda "todos los calendarios" si estan todos tildados. */
function tildarOpcionTodoGral() {
	var calendarios = $("input[id='tipoCalendario']");
	$("input[name='Todos']").prop('checked', calendarios.length == calendarios.filter(':checked').length);
}

/* Tilda "todas las comisiones" y "todos los grupos" del aula si estan todos tildados. */
function tildarOpcionesTodos(idAula, comisiones, grupos) {
	var todos = function(nombres) {
		return $.grep(nombres, function(n) { return !$("input[name='" + n + "']").prop('checked'); }).length == 0;
	};
	$("input[name='TodasComisiones_" + idAula + "']").prop('checked', todos(comisiones));
	$("input[name='TodosGrupos_" + idAula + "']").prop('checked', todos(grupos));
}

function mostrarOcultarCalend(accion, nombre) {
	$("li[name='" + nombre + "']").toggle(accion == 'expandir');
}

/* Abre el selector de color del calendario. */
function activarColor(id) {
	$('#' + id).click();
}
